/*
 * Response reading an Area list from "ResultSet".
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Area;

import java.util.Collections;
import java.util.List;

public class AreasResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private List<Area> areas;

    public List<Area> getAreas() {
        // A null list, as when the key is absent, becomes an immutable empty list, so callers can
        // iterate without a null check.
        return areas == null ? Collections.<Area>emptyList() : areas;
    }
}
