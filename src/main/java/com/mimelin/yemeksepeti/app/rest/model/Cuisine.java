package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Cuisine in the reply of the catalog's cuisine list request. That request has no caller, so no
 * code reads it and it has no members.
 */
public class Cuisine {
}
