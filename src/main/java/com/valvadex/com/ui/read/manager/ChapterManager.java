/*
 * Singleton that starts ReadActivity for a Book, passing its book_id and current_chapter_id as
 * extras.
 */
package com.valvadex.com.ui.read.manager;

import android.app.Activity;
import android.content.Intent;

import com.valvadex.com.model.Book;
import com.valvadex.com.ui.activity.ReadActivity;

public class ChapterManager {
    private static final ChapterManager chapterManager = new ChapterManager();

    public static ChapterManager getInstance() {
        return chapterManager;
    }

    /**
     * Opens the reading screen on the book's current chapter.
     */
    public void openBook(Activity activity, Book book) {
        Intent intent = new Intent(activity, ReadActivity.class);
        // The extra keys are plain strings, so the receiving screen must read these exact names.
        intent.putExtra("book_id", book.book_id);
        intent.putExtra("chapter_id", book.current_chapter_id);
        activity.startActivity(intent);
    }
}
