/*
 * Holds a single success flag, which Gson reads from the JSON key Result.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.google.gson.annotations.SerializedName;

public class ChatResult {

    @SerializedName("Result")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
