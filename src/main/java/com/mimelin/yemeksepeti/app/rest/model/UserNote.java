package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Order note the user saved for reuse.
 */
public class UserNote {

    /**
     * Null until set; the setter stores the text unchanged, including empty text.
     */
    private String note;

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
