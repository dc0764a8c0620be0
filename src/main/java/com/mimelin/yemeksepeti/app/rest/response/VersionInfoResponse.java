/*
 * Wraps the VersionInfoResult decoded from ResultSet; the getter returns null when the reply omits
 * it, so callers should check first.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.VersionInfoResult;

public class VersionInfoResponse extends WebServicesResponse {
    @SerializedName("ResultSet")
    private VersionInfoResult versionInfoResult;

    public VersionInfoResponse(){

    }

    public VersionInfoResult getVersionInfoResult() {
        return versionInfoResult;
    }
}
