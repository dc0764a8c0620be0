/*
 * A user's name with their recent orders, each a SupportOrderHistory.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class UserLastOrdersResult {

    private String userName;

    private List<SupportOrderHistory> orderHistoryList;

    public UserLastOrdersResult() {
    }

    public String getUserName() {
        return userName;
    }

    public List<SupportOrderHistory> getOrderHistoryList() {
        // Never returns null; a missing list becomes an immutable empty list, so callers should
        // copy it before changing it.
        return orderHistoryList == null
               ? Collections.emptyList()
               : orderHistoryList;
    }
}
