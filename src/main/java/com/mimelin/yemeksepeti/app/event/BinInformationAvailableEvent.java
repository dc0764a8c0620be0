/*
 * Immutable event carrying a card BIN number, as text, once it is known.
 */
package com.mimelin.yemeksepeti.app.event;

public class BinInformationAvailableEvent {

    private final String binNumber;

    public BinInformationAvailableEvent(String binNumber) {
        this.binNumber = binNumber;
    }

    public String getBinNumber() {
        return binNumber;
    }
}
