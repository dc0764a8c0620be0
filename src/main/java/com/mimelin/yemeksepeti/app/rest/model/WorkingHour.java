/*
 * Opening hours for one day of the week: the day number, whether it is today, and a list of hour
 * strings. It has setters, so callers can build it in code as well as read it.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkingHour {

    private int dayOfWeek;

    private boolean isToday;

    /**
     * Starts as an empty mutable list, but setWorkingHours may replace it with another list or
     * with null.
     */
    private List<String> workingHours = new ArrayList<>();

    public void setDayOfWeek(int dayOfWeek) {
        // Stored as given; no check limits the value to a valid day range.
        this.dayOfWeek = dayOfWeek;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWorkingHours(List<String> workingHours) {
        this.workingHours = workingHours;
    }

    public WorkingHour() {
    }

    public int getDayOfWeek() {

        return dayOfWeek;
    }

    public boolean isToday() {

        return isToday;
    }

    public List<String> getWorkingHours() {

        // Null becomes an immutable empty list; otherwise the stored list is returned as is, so
        // changes to it change this object.
        return workingHours == null ? Collections.emptyList() : workingHours;
    }
}
