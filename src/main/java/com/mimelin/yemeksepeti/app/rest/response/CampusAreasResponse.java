/*
 * Final response reading a CampusArea list from "ResultSet". Unlike the other list responses, its
 * getter returns null when the key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.CampusArea;

import java.util.List;

public final class CampusAreasResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    List<CampusArea> campusAreaList;

    public List<CampusArea> getCampusAreaList() {
        return campusAreaList;
    }
}
