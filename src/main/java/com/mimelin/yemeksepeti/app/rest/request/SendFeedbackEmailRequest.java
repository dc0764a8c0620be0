/*
 * Holds a feedback message's category name, user name, subject and body in the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class SendFeedbackEmailRequest extends ServiceRequest {

    public SendFeedbackEmailRequest(BaseRequestData ysRequest, String categoryName, String username, String subject,
                                    String body) {
        // No argument is checked, so null values reach Gson as given.
        super(ysRequest);
        this.categoryName = categoryName;
        this.username = username;
        this.subject = subject;
        this.body = body;
    }

    /**
     * Getters expose the fields read-only; there are no setters, so values are fixed once
     * constructed even though the fields are not final.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public String getUsername() {
        return username;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    @SerializedName("categoryName") private String categoryName;
    @SerializedName("username") private String username;
    @SerializedName("subject") private String subject;
    @SerializedName("body") private String body;
}
