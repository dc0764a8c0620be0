/*
 * One answer choice in a survey, separating the text shown from the value kept.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SurveyAnswer {

    private String text;

    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
