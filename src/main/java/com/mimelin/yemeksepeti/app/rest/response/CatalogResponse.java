/*
 * Response reading a single Catalog from "ResultSet"; the getter returns null if none was sent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;

public class CatalogResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private Catalog catalog;

    public Catalog getCatalog() {
        return catalog;
    }
}
