/*
 * Empty class whose instances carry no data; its type alone is the signal.
 */
package com.mimelin.yemeksepeti.app.event;

public class ProductOptionItemSelectedEvent {

}
