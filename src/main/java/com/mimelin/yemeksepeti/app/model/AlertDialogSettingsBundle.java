/*
 * Holds the settings for one alert dialog (title, message, button labels, tag, whether it can be
 * cancelled, and a Bundle handed back to the caller) as an object that can only be made through
 * the nested Builder. The Builder's constructor takes the two required values, the message and the
 * positive button text. Optional values are set in any order through chained setters, and build
 * copies every value into a new instance. The outer class has getters only, so a built instance
 * does not change through its own methods.
 */
package com.mimelin.yemeksepeti.app.model;

import android.os.Bundle;

public class AlertDialogSettingsBundle {
    private String title;
    private String message;
    private String positiveKeyText;
    private String negativeKeyText;
    private String tag;
    private boolean isCancellable;
    private Bundle callBackBundle;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveKeyText() {
        return positiveKeyText;
    }

    public String getNegativeKeyText() {
        return negativeKeyText;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public Bundle getCallBackBundle() {
        return callBackBundle;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private AlertDialogSettingsBundle() {
    }

    public static class Builder {
        private String title;
        private final String message;
        private final String positiveKeyText;
        private String negativeKeyText;
        private String tag;
        /**
         * Stays true unless setCancellable(false) is called before build, because build copies
         * this initial value.
         */
        private boolean isCancellable = true;
        private Bundle callBackBundle;

        public Builder(String message, String positiveKeyText) {
            this.message = message;
            this.positiveKeyText = positiveKeyText;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeKeyText(String negativeKeyText) {
            this.negativeKeyText = negativeKeyText;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setCancellable(boolean isCancellable) {
            this.isCancellable = isCancellable;
            return this;
        }

        public Builder setCallBackBundle(Bundle callBackBundle) {
            this.callBackBundle = callBackBundle;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several, and later setter
         * calls affect only instances built afterwards. The Bundle reference is assigned as is, so
         * the builder and every built instance share the same Bundle object.
         */
        public AlertDialogSettingsBundle build(){
            AlertDialogSettingsBundle settingsBundle = new AlertDialogSettingsBundle();
            settingsBundle.callBackBundle = callBackBundle;
            settingsBundle.tag = tag;
            settingsBundle.title = title;
            settingsBundle.isCancellable = isCancellable;
            settingsBundle.message = message;
            settingsBundle.positiveKeyText = positiveKeyText;
            settingsBundle.negativeKeyText = negativeKeyText;

            return settingsBundle;
        }
    }
}
