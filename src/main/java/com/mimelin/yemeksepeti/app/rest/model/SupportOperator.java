/*
 * Read-only support operator record: the department it belongs to, its name and its status, each
 * kept as a string.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SupportOperator {

    private String opDept;
    private String opName;
    private String opStatus;

    public String getOpDept() {
        return opDept;
    }

    public String getOpName() {
        return opName;
    }

    public String getOpStatus() {
        return opStatus;
    }
}
