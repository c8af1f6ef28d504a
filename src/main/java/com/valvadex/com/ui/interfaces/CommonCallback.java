/*
 * Generic one-value callback; ShelfFragment receives tapped item positions through it.
 */
package com.valvadex.com.ui.interfaces;

public interface CommonCallback<T> {
    void callback(T t);
}
