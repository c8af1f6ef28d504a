package com.valvadex.com.utils;

import java.io.File;

import com.valvadex.com.base.BWNApplication;

public class FileManager {
    /**
     * The app's folder on external storage, or its internal files folder when there is none.
     */
    public static String getSDCardRoot() {
        File dir = BWNApplication.applicationContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = BWNApplication.applicationContext.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
