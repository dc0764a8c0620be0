/*
 * Response reading a BranchAboutInfo object from "ResultSet"; the getter returns it as parsed, or
 * null if it is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BranchAboutInfo;

public class BranchAboutInfoResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private BranchAboutInfo branchAboutInfo;

    public BranchAboutInfo getBranchAboutInfo() {
        return branchAboutInfo;
    }
}
