/*
 * Immutable event carrying the card security number entered, as text.
 */
package com.mimelin.yemeksepeti.app.event;

public class SecurityNumberEnteredEvent {

    private final String securityNumber;

    public SecurityNumberEnteredEvent(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

}
