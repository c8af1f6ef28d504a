// What ObjectBox's processor generates where the stand-in store is built (see io.objectbox.BoxStore).
package com.valvadex.com.model;

import io.objectbox.Property;

public final class Comic_ {
    public static final Property<Comic> comic_id = new Property<>(Comic.class, "comic_id");
}
