/*
 * Slider settings as three ints and a typeName; no code here writes them, so the ints read 0 and
 * typeName null when never assigned.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastFormFilterSliderComponent {

    private int minValue;
    private int maxValue;
    private int incrementValue;
    private String typeName;

    public int getIncrementValue() {
        return incrementValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getTypeName() {
        return typeName;
    }
}
