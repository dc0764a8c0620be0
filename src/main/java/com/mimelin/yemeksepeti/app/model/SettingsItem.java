/*
 * Describes one settings list entry as a SettingType plus a pair of integers, both fixed at
 * construction. Each SettingType carries an int value equal to its declaration position, 0 through
 * 9.
 */
package com.mimelin.yemeksepeti.app.model;

import android.util.Pair;

public class SettingsItem {
    public enum SettingType {
        FAV_RESTAURANT(0),
        PREV_ORDER(1),
        INFO(2),
        CHANGE_CITY(3),
        ADDRESS(4),
        CHANGE_LANG(5),
        CAMPUS(6),
        CREDIT_CARDS(7),
        COUPONS(8),
        LOGOUT(9);

        /**
         * Set explicitly, so it stays the same if the constants are reordered, unlike ordinal().
         */
        private final int value;

        SettingType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final SettingType type;
    private final Pair<Integer, Integer> resourcePair;

    public SettingType getType(){
        return type;
    }

    public Pair<Integer, Integer> getResourcePair() {
        return resourcePair;
    }

    public SettingsItem(final SettingType type, Pair<Integer, Integer> resourcePair) {
        this.type = type;
        this.resourcePair = resourcePair;
    }
}
