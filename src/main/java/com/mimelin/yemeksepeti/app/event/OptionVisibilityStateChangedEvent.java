/*
 * Immutable event pairing a new option visibility state with the id of the option it applies to.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.ui.model.OptionVisibilityState;

public class OptionVisibilityStateChangedEvent {

    private final OptionVisibilityState state;
    /**
     * Receivers compare this id to act only on the option it names.
     */
    private final String id;

    public OptionVisibilityStateChangedEvent(OptionVisibilityState state, String id) {
        this.state = state;
        this.id = id;
    }

    public OptionVisibilityState getState() {
        return state;
    }

    public String getId() {
        return id;
    }
}
