/*
 * Mutable holder for a branch's about text, delivery time, gallery, open flag and working hours,
 * with a setter and a getter for each field.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchAboutInfo {

    private String aboutText;

    private int deliveryTime;

    private String[] gallery;

    /**
     * Gson maps the JSON key IsOpen onto this field, so the Java name can differ from the key.
     */
    @SerializedName("IsOpen")
    private boolean open;

    private List<String> workingHours;

    public void setAboutText(String aboutText) {
        this.aboutText = aboutText;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setGallery(String[] gallery) {
        this.gallery = gallery;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setWorkingHours(List<String> workingHours) {
        this.workingHours = workingHours;
    }

    public String getAboutText() {
        return aboutText;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show in this object; it may
     * be null when never set.
     */
    public String[] getGallery() {
        return gallery;
    }

    public List<String> getWorkingHours() {
        return workingHours;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public boolean isOpen() {
        return open;
    }

}
