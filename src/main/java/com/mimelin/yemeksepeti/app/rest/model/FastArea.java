/*
 * Id and name strings, both null until assigned; protected so same-package code and subclasses can
 * reach them.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastArea {

    protected String id;
    protected String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
