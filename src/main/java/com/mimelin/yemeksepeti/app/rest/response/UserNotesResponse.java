/*
 * Carries the user's saved notes from the ResultSet key as a list of UserNote objects.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.UserNote;

import java.util.Collections;
import java.util.List;

public class UserNotesResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    List<UserNote> userNotes;

    public UserNotesResponse(){
    }

    public List<UserNote> getUserNotes() {
        // A missing ResultSet becomes an immutable empty list, so loops over notes need no null
        // check but cannot append to the result.
        return userNotes == null ? Collections.<UserNote>emptyList() : userNotes;
    }
}
