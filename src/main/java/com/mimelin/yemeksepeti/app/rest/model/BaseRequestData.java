/*
 * Common request fields (api key, catalog, culture, paging, sub domain and token values) are
 * assembled through the nested Builder, whose constructor takes the token, catalog name and
 * culture. The api key is not passed in. The Builder reads the static API_KEY, so that field must
 * be assigned before any Builder is created. The built object has no getters.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class BaseRequestData {

    /**
     * Offered to callers only; nothing in this class falls back to it, so a null catalogName stays
     * null.
     */
    public static final String DEFAULT_CATALOG_NAME = "TR_ISTANBUL";
    /**
     * Mutable and shared by every builder; a builder created before it is set keeps whatever value
     * it saw, possibly null.
     */
    public static String API_KEY;

    private String apiKey;
    private String catalogName;
    private String columns;
    private String culture;
    private String cultureUrlKey;
    private int pageNumber;
    private int pageRowCount;
    private String subDomain;
    private String token;
    private String tokenScope;

    private BaseRequestData() {
    }

    public static class Builder {
        private String token;
        private String catalogName;
        private String culture;
        private String cultureUrlKey;
        private String columns;
        private int pageNumber;
        private int pageRowCount;
        private String subDomain;
        private String tokenScope;

        private String apiKey;

        /**
         * API_KEY is read once, here, so changing it later does not alter builders that already
         * exist.
         */
        public Builder(String token, String catalogName, String culture) {
            this.token = token;
            this.catalogName = catalogName;
            this.culture = culture;

            this.apiKey = API_KEY;
        }

        public Builder cultureUrlKey(String cultureUrlKey) {
            this.cultureUrlKey = cultureUrlKey;
            return this;
        }

        public Builder columns(String columns) {
            this.columns = columns;
            return this;
        }

        /**
         * Page number and row count stay 0, the int default, when their setters are not called.
         */
        public Builder pageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
            return this;
        }

        public Builder pageRowCount(int pageRowCount) {
            this.pageRowCount = pageRowCount;
            return this;
        }

        public Builder subDomain(String subDomain) {
            this.subDomain = subDomain;
            return this;
        }

        public Builder tokenScope(String tokenScope) {
            this.tokenScope = tokenScope;
            return this;
        }

        /**
         * Builds a new instance on each call, using the builder's current values.
         */
        public BaseRequestData build() {
            BaseRequestData baseRequestData = new BaseRequestData();
            baseRequestData.apiKey = apiKey;
            baseRequestData.catalogName = catalogName;
            baseRequestData.columns = columns;
            baseRequestData.culture = culture;
            baseRequestData.cultureUrlKey = cultureUrlKey;
            baseRequestData.pageNumber = pageNumber;
            baseRequestData.pageRowCount = pageRowCount;
            baseRequestData.subDomain = subDomain;
            baseRequestData.token = token;
            baseRequestData.tokenScope = tokenScope;
            return baseRequestData;
        }
    }
}
