/*
 * Mutable pair of boolean flags with setters and is-getters; both read false until a setter runs.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class EmailOptions {

    private boolean showRestAppEmailOption;
    /**
     * setShowYSEmailOption and isShowYSEmailOption read and write this field despite its
     * capitalised name.
     */
    private boolean ShowYSEmailOption;

    public void setShowRestAppEmailOption(boolean showRestAppEmailOption) {
        this.showRestAppEmailOption = showRestAppEmailOption;
    }

    public void setShowYSEmailOption(boolean showYSEmailOption) {
        this.ShowYSEmailOption = showYSEmailOption;
    }

    public boolean isShowRestAppEmailOption() {
        return showRestAppEmailOption;
    }

    public boolean isShowYSEmailOption() {
        return ShowYSEmailOption;
    }
}
