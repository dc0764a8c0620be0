/*
 * Assembles the JSON body that opens a chat session, using a builder because most of its nine
 * fields have defaults. The Builder takes the envelope, user name and user GUID as required
 * arguments, lets optional setters overwrite the defaults in any order, and build() copies every
 * value into a fresh request.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.util.config.Constants;

public class InitChatRequest extends ServiceRequest {

    /**
     * Private, so instances come only from Builder.build(), which fills the fields after
     * construction; that is why the fields are not final.
     */
    private InitChatRequest(BaseRequestData ysRequest) {
        super(ysRequest);
    }

    public static class Builder {
        private final BaseRequestData ysRequest;
        private final String ysUserName;
        private final String ysUserGuid;
        /**
         * Defaults are the client OS from Constants, domain "yemeksepeti", empty strings for the
         * optional text fields, and count 3; a setter left uncalled keeps its default.
         */
        private String clientOS = Constants.CLIENT_OS_NAME;
        private String domain = "yemeksepeti";
        private String ysUserFriendlyId = "";
        private String orderNo = "";
        private String userIp = "";
        private String department = "";
        private int count = DEFAULT_ORDER_COUNT;

        public Builder(BaseRequestData ysRequest, String userName, String userGuid) {
            this.ysRequest = ysRequest;
            this.ysUserName = userName;
            this.ysUserGuid = userGuid;
        }

        public Builder clientOS(String clientOS) {
            this.clientOS = clientOS;
            return this;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder userFriendlyId(String userFriendlyId) {
            this.ysUserFriendlyId = userFriendlyId;
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            this.orderNo = orderNumber;
            return this;
        }

        public Builder userIp(String userIp) {
            this.userIp = userIp;
            return this;
        }

        public Builder department(String department) {
            this.department = department;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests, and later setter calls do not alter requests already built. A
         * null passed to a setter reaches the request instead of the default.
         */
        public InitChatRequest build() {
            InitChatRequest request = new InitChatRequest(ysRequest);
            request.clientOS = this.clientOS;
            request.count = this.count;
            request.department = this.department;
            request.domain = this.domain;
            request.orderNo = this.orderNo;
            request.userIp = this.userIp;
            request.ysUserFriendlyId = this.ysUserFriendlyId;
            request.ysUserGuid = this.ysUserGuid;
            request.ysUserName = this.ysUserName;
            return request;
        }
    }

    /**
     * A static compile-time constant, so the Builder's field initializer can use it even though it
     * is declared later in the class.
     */
    private static final int DEFAULT_ORDER_COUNT = 3;

    @SerializedName("clientOS") private String clientOS;
    @SerializedName("domain") private String domain;
    @SerializedName("ysUserFriendlyId") private String ysUserFriendlyId;
    @SerializedName("orderNo") private String orderNo;
    @SerializedName("userIp") private String userIp;
    @SerializedName("department") private String department;
    @SerializedName("count") private int count;
    @SerializedName("ysUserName") private String ysUserName;
    @SerializedName("ysUserGuid") private String ysUserGuid;
}
