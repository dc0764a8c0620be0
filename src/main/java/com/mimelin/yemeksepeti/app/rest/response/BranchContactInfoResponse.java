/*
 * Response reading a BranchContactInfo object from the "ResultSet" key and returning it as parsed,
 * which is null when the key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BranchContactInfo;

public class BranchContactInfoResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private BranchContactInfo branchContactInfo;

    public BranchContactInfo getBranchContactInfo() {
        return branchContactInfo;
    }
}
