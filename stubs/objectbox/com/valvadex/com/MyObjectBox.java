// What ObjectBox's processor generates where the stand-in store is built (see io.objectbox.BoxStore):
// the store's entity types, with their @Id and @Transient fields.
package com.valvadex.com;

import com.valvadex.com.model.Audio;
import com.valvadex.com.model.Book;
import com.valvadex.com.model.Comic;

import io.objectbox.BoxStoreBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        return new BoxStoreBuilder().entity(Book.class, "id", "isChoose").entity(Comic.class, "id").entity(Audio.class, "id");
    }
}
