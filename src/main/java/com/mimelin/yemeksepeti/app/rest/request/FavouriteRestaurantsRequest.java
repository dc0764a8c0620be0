/*
 * Has no fields of its own, so its JSON body is only the ysRequest envelope inherited from
 * ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class FavouriteRestaurantsRequest extends ServiceRequest {

    public FavouriteRestaurantsRequest(BaseRequestData ysRequest) {
        super(ysRequest);
    }
}
