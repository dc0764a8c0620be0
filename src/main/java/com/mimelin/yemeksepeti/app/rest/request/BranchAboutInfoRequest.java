/*
 * Carries a category name with the shared caller data; the field is not final, but it is assigned
 * only in the constructor and read through a getter.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class BranchAboutInfoRequest extends ServiceRequest {

    @SerializedName("categoryName")
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public BranchAboutInfoRequest(BaseRequestData ysRequest, String categoryName) {
        super(ysRequest);
        this.categoryName = categoryName;
    }
}
