/*
 * Response reading a Catalog list from "ResultSet".
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;

import java.util.Collections;
import java.util.List;

public class CatalogsResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private List<Catalog> catalogs;

    public List<Catalog> getCatalogs() {
        // Swaps a null list for an immutable empty one, so callers never see null but cannot
        // modify the result.
        return catalogs == null ? Collections.<Catalog>emptyList() : catalogs;
    }
}
