/*
 * Wraps a single UserNote object, sent under the "userNote" key, with the shared caller data
 * handed to the ServiceRequest constructor.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserNote;

public class AddUserNoteRequest extends ServiceRequest {

    @SerializedName("userNote")
    private final UserNote userNote;

    public AddUserNoteRequest(BaseRequestData ysRequest, UserNote userNote) {
        super(ysRequest);

        this.userNote = userNote;
    }
}
