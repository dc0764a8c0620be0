/*
 * Immutable request to create a user via Facebook, pairing the user data with an area name passed
 * alongside it.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.CreateUserData;

public class CreateUserByFacebookRequestEvent {

    private final CreateUserData createUserData;
    /**
     * Kept apart from the user data object, so receivers read it from here.
     */
    private final String areaName;

    public CreateUserByFacebookRequestEvent(CreateUserData createUserData, String areaName) {
        this.createUserData = createUserData;
        this.areaName = areaName;
    }

    public CreateUserData getCreateUserData() {
        return createUserData;
    }

    public String getAreaName() {
        return areaName;
    }
}
