/*
 * Answer to a request to open a support chat: whether a chat may start, plus the department and
 * chat ids to use.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class StartChatResult {

    private boolean canStartChat;
    private String departmentId;
    private String chatUID;

    /**
     * An absent flag reads as false, so a chat is not started by default.
     */
    public boolean isCanStartChat() {
        return canStartChat;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getChatUID() {
        return chatUID;
    }
}
