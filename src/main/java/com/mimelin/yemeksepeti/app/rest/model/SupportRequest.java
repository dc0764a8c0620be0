/*
 * Wrapper for the id returned when a support request is created.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SupportRequest {

    private String requestId;

    public SupportRequest() {
    }

    public String getRequestId() {

        return requestId;
    }
}
