/*
 * Request body that asks for a static page by its slug, sent under the "pageSlug" key next to the
 * shared request data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class StaticPagesDataRequest extends ServiceRequest {

    @SerializedName("pageSlug")
    private final String pageSlug;

    public StaticPagesDataRequest(BaseRequestData data,
                                  String pageSlug) {
        super(data);
        this.pageSlug = pageSlug;
    }
}
