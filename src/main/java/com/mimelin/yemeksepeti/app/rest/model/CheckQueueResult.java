/*
 * Queue check result holding a text and an integer id; getCheckQueueResultType maps that id to a
 * ResultType on each call.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class CheckQueueResult {

    private String checkQueueResultText;

    private int checkQueueResultId;

    public enum ResultType {

        NOT_AVAILABLE(-1), IN_QUEUE(0), AVAILABLE(1);

        private final int value;

        private ResultType(int value) {
            this.value = value;
        }

        private int getValue() {
            return value;
        }

        /**
         * Scans the three constants in turn. An id with no match, such as 5, falls back to
         * NOT_AVAILABLE, the same result as -1.
         */
        public static ResultType getResult(int resultId) {

            for (ResultType resultType : ResultType.values()) {

                if (resultType.getValue() == resultId)
                    return resultType;

            }

            return NOT_AVAILABLE;

        }

    }

    public String getCheckQueueResultText() {
        return checkQueueResultText;
    }

    public ResultType getCheckQueueResultType() {
        return ResultType.getResult(checkQueueResultId);
    }

}
