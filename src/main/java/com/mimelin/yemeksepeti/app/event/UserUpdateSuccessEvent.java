/*
 * Data-free signal that updating the user succeeded.
 */
package com.mimelin.yemeksepeti.app.event;

public class UserUpdateSuccessEvent {

    public UserUpdateSuccessEvent() {
    }

}
