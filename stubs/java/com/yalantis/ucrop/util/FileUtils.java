// Stand-in for uCrop's FileUtils: turns a file or content Uri into a file path.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Returns the path of a "file" Uri, or the "_data" column of a "content" Uri; null when there
     * is none or the scheme is another one.
     */
    public static String getPath(Context context, Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(scheme)) {
            return null;
        }
        try (Cursor c = context.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex("_data");
                return i >= 0 ? c.getString(i) : null;
            }
        } catch (RuntimeException e) {
            // The provider has no "_data" column or refused the query.
        }
        return null;
    }
}
