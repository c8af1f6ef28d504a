/*
 * Checks each permission in turn. At the first one not granted, it asks once for the whole set
 * under requestCode and parks the callback in a static map. onRequestPermissionsResult then
 * removes the callback and answers true only when every result is granted. When all permissions
 * are already granted, the callback gets true at once with no request.
 */
package com.valvadex.com.utils;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.ui.interfaces.CommonCallback;

/**
 * Asks for permissions that are not granted yet; the answer reaches the callback through
 * BaseActivity.onRequestPermissionsResult.
 */
public class PermissionUtils {
    private static final SparseArray<CommonCallback<Boolean>> pending = new SparseArray<>();

    public static void checkPermissions(FragmentActivity activity, String[] permissions, int requestCode, CommonCallback<Boolean> callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // A second ask joins the open one (Android would cancel it at once).
                if (pending.get(requestCode) == null) {
                    activity.requestPermissions(permissions, requestCode);
                }
                // Stored even while a request is open, so the latest callback replaces the earlier
                // one and only it gets the answer.
                pending.put(requestCode, callback);
                return;
            }
        }
        callback.callback(true);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        CommonCallback<Boolean> callback = pending.get(requestCode);
        // Codes with no parked callback are ignored.
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result array, which Android gives for a cancelled request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.callback(granted);
    }
}
