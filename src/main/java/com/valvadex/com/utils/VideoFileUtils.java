/*
 * Starts the system camera or content picker for a video, and reads a video's duration with
 * MediaMetadataRetriever. For a recording, a timestamped .mp4 path is built under the SD card
 * root's "video" folder. The path is handed to the caller and then shared with the camera through
 * the app's FileProvider with write permission.
 */
package com.valvadex.com.utils;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Records (request code 100) or picks (101) a video for publishing; the result reaches the
 * activity's onActivityResult.
 */
public class VideoFileUtils {
    public static void openRecord(FragmentActivity activity, VideoCallback callback) {
        File dir = new File(FileManager.getSDCardRoot(), "video");
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        // The caller gets the path before the camera opens and must keep it; the file itself is
        // only written by the camera.
        callback.onCallBack(file);
        // The authority has to match a provider declared as the package name plus ".fileprovider",
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 100);
    }

    public static void chooseVideoFile(FragmentActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any video type. The chosen item comes back as a Uri in the result's data.
        intent.setType("video/*");
        activity.startActivityForResult(intent, 101);
    }

    /**
     * The video's length in ms, 0 when it can't be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key gives 0. A non-numeric value throws NumberFormatException,
            // which is a RuntimeException, so it also gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release runs in finally so the retriever is freed on every path. A failure in
            // release is swallowed so it cannot replace the returned value.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public interface VideoCallback {
        void onCallBack(File file);
    }
}
