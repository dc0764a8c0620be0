/*
 * Read-only name and status pair for a support department; the status is a raw string.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SupportDepartment {

    private String depName;
    private String depStatus;

    public String getDepName() {
        return depName;
    }

    public String getDepStatus() {
        return depStatus;
    }
}
