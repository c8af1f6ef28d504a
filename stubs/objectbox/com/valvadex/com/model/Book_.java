// What ObjectBox's processor generates where the stand-in store is built (see io.objectbox.BoxStore).
package com.valvadex.com.model;

import io.objectbox.Property;

public final class Book_ {
    public static final Property<Book> book_id = new Property<>(Book.class, "book_id");
}
