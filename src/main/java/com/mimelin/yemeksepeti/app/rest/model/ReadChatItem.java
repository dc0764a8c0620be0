/*
 * One line of a chat transcript: position, message text, sender name and a sender kind stored as
 * text and mapped to SayerType on read.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class ReadChatItem {
    private String lineNumber;
    private String message;
    private String name;
    private String sayerType;

    public String getLineNumber() {
        return lineNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public SayerType getSayerType() {
        return SayerType.fromValue(sayerType);
    }

    public enum SayerType {
        SYSTEM("system"), OPERATOR("op"), CUSTOMER("cust");

        private final String value;

        SayerType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact match on "system", "op" or "cust"; any other text, a different case or null yields
         * null.
         */
        public static SayerType fromValue(String value) {
            for (SayerType sayerType : SayerType.values()) {
                if (sayerType.getValue().equals(value)) {
                    return sayerType;
                }
            }
            return null;
        }
    }

}
