/*
 * Response reading a Branch list from "ResultSet".
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Branch;

import java.util.Collections;
import java.util.List;

public class BranchResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private List<Branch> branches;

    public List<Branch> getBranches() {
        // Null becomes an immutable empty list, so callers can loop over the result but must not
        // add to it.
        return branches == null ? Collections.<Branch>emptyList() : branches;
    }
}
