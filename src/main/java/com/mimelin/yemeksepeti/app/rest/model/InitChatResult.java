/*
 * Bundles support-chat start-up data: departments, operators, order history, requests, user info
 * and a survey. The list getters turn a null list into an immutable empty one, so callers can loop
 * over any of them without a null check.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class InitChatResult {

    private List<SupportDepartment> departmentList;
    private List<SupportOperator> operatorList;
    private List<SupportOrderHistory> orderHistoryList;
    private List<SupportRequest> requestList;
    private SupportSurvey survey;
    private List<SupportUserInfo> userInfoList;

    public List<SupportDepartment> getDepartmentList() {
        return departmentList == null ? Collections.<SupportDepartment> emptyList() : departmentList;
    }

    /**
     * Getter names for operators, requests and user info differ from their field names, which
     * matters when searching for uses.
     */
    public List<SupportOperator> getSupportOperatorList() {
        return operatorList == null ? Collections.<SupportOperator> emptyList() : operatorList;
    }

    public List<SupportOrderHistory> getOrderHistoryList() {
        return orderHistoryList == null ? Collections.<SupportOrderHistory>emptyList() : orderHistoryList;
    }

    public List<SupportRequest> getSupportRequestList() {
        return requestList == null ? Collections.<SupportRequest> emptyList() : requestList;
    }

    public List<SupportUserInfo> getSupportUserInfoList() {
        return userInfoList == null ? Collections.<SupportUserInfo> emptyList() : userInfoList;
    }
}
