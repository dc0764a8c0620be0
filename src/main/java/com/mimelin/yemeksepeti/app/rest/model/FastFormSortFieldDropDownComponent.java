/*
 * Drop-down description with a typeName and two string lists; both list getters return the stored
 * list itself or, in place of null, an immutable empty list, so adding to the result fails in that
 * case.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class FastFormSortFieldDropDownComponent {

    private String typeName;
    private List<String> sortDirection;
    private List<String> sortFieldType;

    public String getTypeName() {
        return typeName;
    }

    public List<String> getSortDirection() {
        return sortDirection == null ? Collections.<String>emptyList() : sortDirection;
    }

    public List<String> getSortFieldType() {
        return sortFieldType == null ? Collections.<String>emptyList() : sortFieldType;
    }
}
