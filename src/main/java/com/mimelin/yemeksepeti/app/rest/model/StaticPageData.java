/*
 * One static content page with a category, title, slug and body, plus a list of sub-items each
 * holding their own title and content.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class StaticPageData {

    private String category;

    private String content;

    private String id;

    private String pageSlug;

    private String title;

    /**
     * May be absent from the data; read it through getCategoryItems, which swaps null for an empty
     * list.
     */
    private List<StaticPageDataItem> categoryItems;

    public StaticPageData() {
    }

    public String getCategory() {

        return category;
    }

    public String getContent() {

        return content;
    }

    public String getId() {

        return id;
    }

    public String getPageSlug() {

        return pageSlug;
    }

    public String getTitle() {

        return title;
    }

    public List<StaticPageDataItem> getCategoryItems() {

        // The empty list returned for null is immutable, so callers must copy it before adding
        // items.
        return categoryItems == null
               ? Collections.emptyList()
               : categoryItems;
    }
}
