package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Facebook profile in the reply of the Facebook user info request. Facebook login is not wired, so
 * no code reads it and it has no members.
 */
public class FacebookUserInfo {
}
