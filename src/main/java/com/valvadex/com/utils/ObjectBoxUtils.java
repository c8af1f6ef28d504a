package com.valvadex.com.utils;

import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.model.Audio;
import com.valvadex.com.model.Audio_;
import com.valvadex.com.model.Book;
import com.valvadex.com.model.Book_;
import com.valvadex.com.model.Comic;
import com.valvadex.com.model.Comic_;

import io.objectbox.Box;

/**
 * Reads and writes the books, comics and audios kept in the app's BoxStore. Each getter returns
 * null when the record is not stored.
 */
public class ObjectBoxUtils {
    public static <T> Box<T> getBox(Class<T> clazz) {
        return BWNApplication.applicationContext.getBoxStore().boxFor(clazz);
    }

    public static Book getBook(long book_id) {
        return getBox(Book.class).query(Book_.book_id.equal(book_id)).build().findFirst();
    }

    public static Comic getComic(long comic_id) {
        return getBox(Comic.class).query(Comic_.comic_id.equal(comic_id)).build().findFirst();
    }

    public static Audio getAudio(long audio_id) {
        return getBox(Audio.class).query(Audio_.audio_id.equal(audio_id)).build().findFirst();
    }

    public static <T> long addData(T data, Class<T> clazz) {
        return getBox(clazz).put(data);
    }
}
