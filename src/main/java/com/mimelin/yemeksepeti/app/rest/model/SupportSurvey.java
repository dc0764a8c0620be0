/*
 * A support survey question: its text, its type, the allowed answers and the input limits for a
 * free-text reply.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class SupportSurvey {

    private List<SurveyAnswer> answers;

    /**
     * Both the field and its getter use the is prefix, so the getter is isMultiline rather than
     * isIsMultiline.
     */
    private boolean isMultiline;

    /**
     * With maxLines, an unset limit reads as 0; nothing here treats 0 as no limit.
     */
    private int maxLength;

    private int maxLines;

    private String question;

    private String surveyType;

    public boolean isMultiline() {
        return isMultiline;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public String getQuestion() {
        return question;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public List<SurveyAnswer> getAnswers() {

        // Null-safe: a missing answer list becomes an immutable empty list.
        return answers == null ? Collections.emptyList() : answers;
    }
}
