/*
 * Carries the profile values for an update request; all six are set once in the constructor, since
 * the class has no setters.
 */
package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Profile data sent to update the user: name, e-mail and the three communication opt-ins.
 */
public class UserData {

    private String email;
    private String firstName;
    private String lastName;
    private boolean restAppEmailCommunication;
    private boolean emailCommunication;
    private boolean smsPromotion;

    /**
     * All three opt-in flags must be given explicitly; a caller cannot leave one unset to keep its
     * current value.
     */
    public UserData(String email, String firstName, String lastName, boolean restAppEmailCommunication,
                    boolean emailCommunication, boolean smsPromotion) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.restAppEmailCommunication = restAppEmailCommunication;
        this.emailCommunication = emailCommunication;
        this.smsPromotion = smsPromotion;
    }

    /**
     * Only the first and last name can be read back from the object; the e-mail and the opt-ins
     * have no getter.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
