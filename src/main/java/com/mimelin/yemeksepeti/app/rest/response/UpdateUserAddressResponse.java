/*
 * Exposes the boolean under the ResultSet key as whether an address update succeeded; Gson leaves
 * it false when the key is missing.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class UpdateUserAddressResponse extends WebServicesResponse{
    @SerializedName("ResultSet")
    private boolean isAddressUpdated;

    public boolean isAddressUpdated() {
        return isAddressUpdated;
    }
}
