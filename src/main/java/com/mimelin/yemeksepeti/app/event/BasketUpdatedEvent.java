/*
 * Data-free signal that the basket changed; receivers must reload state themselves.
 */
package com.mimelin.yemeksepeti.app.event;

public class BasketUpdatedEvent {

    public BasketUpdatedEvent() {}

}
