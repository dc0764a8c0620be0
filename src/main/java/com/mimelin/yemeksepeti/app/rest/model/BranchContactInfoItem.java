package com.mimelin.yemeksepeti.app.rest.model;

/**
 * One row of a branch's contact page: a header, its text and the link a tap opens.
 */
public class BranchContactInfoItem {

    private String header;
    private String text;
    /**
     * Returned as given; nothing here checks that it is a usable link.
     */
    private String link;

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
