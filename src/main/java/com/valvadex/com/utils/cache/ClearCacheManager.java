/*
 * Wipes stored data piece by piece: the ObjectBox files, the internal and external cache folders,
 * the ShareUitls preference file, and everything under the SD card root.
 */
package com.valvadex.com.utils.cache;

import android.content.Context;

import com.valvadex.com.utils.FileManager;
import com.valvadex.com.utils.ShareUitls;

import java.io.File;

import io.objectbox.BoxStore;

public class ClearCacheManager {
    /**
     * Deletes the ObjectBox database files; the store must not be open.
     */
    public static void clearObjectBoxAllCache(Context context) {
        BoxStore.deleteAllFiles(context, null);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void clearsharedCache(Context context) {
        // commit writes synchronously, so the file is already empty when this returns.
        context.getSharedPreferences(ShareUitls.NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void clearSDCardCache() {
        deleteContents(new File(FileManager.getSDCardRoot()));
    }

    private static void deleteContents(File dir) {
        // A null folder, such as getExternalCacheDir when there is no external storage, or a plain
        // file, whose listFiles is null, ends the recursion. The folder passed in is emptied but
        // kept.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            // Children are deleted first because File.delete fails on a non-empty folder.
            file.delete();
        }
    }
}
