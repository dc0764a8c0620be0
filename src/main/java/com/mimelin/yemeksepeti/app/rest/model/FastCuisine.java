/*
 * Cuisine entry with id, name and a default-display flag; getType decodes the stored type string
 * into CuisineTypes on every call instead of caching it.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastCuisine {

    private String id;
    private String name;
    private boolean showAsDefault;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isShowAsDefault() {
        return showAsDefault;
    }

    public CuisineTypes getType() {
        return CuisineTypes.fromString(type);
    }

    public enum CuisineTypes {

        Cuisine(0), Chain(1);

        private int code;

        private CuisineTypes(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Matching is exact and case-sensitive: "Chain" gives Chain, while "chain" or any other
         * text gives null; text must not be null because equals is called on it.
         */
        public static CuisineTypes fromString(String text) {
            if (text.equals("Cuisine"))
                return Cuisine;
            if (text.equals("Chain"))
                return Chain;
            return null;
        }
    }
}
