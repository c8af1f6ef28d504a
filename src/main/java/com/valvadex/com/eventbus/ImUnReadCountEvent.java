/*
 * Has no fields, so the event's type alone is what subscribers receive.
 */
package com.valvadex.com.eventbus;

public class ImUnReadCountEvent {
}
