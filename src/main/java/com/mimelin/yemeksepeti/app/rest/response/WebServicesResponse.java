/*
 * Base for the decoded web service replies, adding success, notification and paging fields to
 * BaseRestResponse. Gson sets only the keys it finds, so absent counts stay 0 and flags false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public class WebServicesResponse extends BaseRestResponse {

    protected String friendlyNotification;
    /**
     * Paging totals pair with totalPageCount; both read 0 for replies that are not paged.
     */
    protected int totalRowCount;
    protected int totalPageCount;
    protected boolean success;
    protected boolean showNotification;


    public WebServicesResponse() {
    }

    public String getFriendlyNotification() {
        return friendlyNotification;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public int getTotalRowCount() {
        return totalRowCount;
    }

    public boolean isShowNotification() {
        return showNotification;
    }
}
