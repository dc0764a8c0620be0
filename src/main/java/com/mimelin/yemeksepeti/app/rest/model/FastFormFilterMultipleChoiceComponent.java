/*
 * Generic option-list component where T is the option type; getData returns the stored list
 * itself, or an immutable empty list when none is set.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class FastFormFilterMultipleChoiceComponent<T> {

    private List<T> data;
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public List<T> getData() {
        return data == null ? Collections.<T>emptyList() : data;
    }
}
