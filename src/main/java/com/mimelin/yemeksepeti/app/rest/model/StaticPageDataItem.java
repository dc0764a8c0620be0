/*
 * Title and content pair used as one entry inside a static page's category item list.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class StaticPageDataItem {

    private String content;

    private String title;

    public StaticPageDataItem() {
    }

    public String getContent() {

        return content;
    }

    public String getTitle() {

        return title;
    }
}
