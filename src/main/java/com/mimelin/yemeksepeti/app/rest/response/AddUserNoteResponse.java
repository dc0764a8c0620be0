/*
 * Response carrying a boolean "ResultSet"; a missing key leaves noteSaved at its default of false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class AddUserNoteResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private boolean noteSaved;

    public boolean isNoteSaved() {
        return noteSaved;
    }
}
