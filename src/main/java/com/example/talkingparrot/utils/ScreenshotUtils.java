/*
 * Renders an activity's decor view into an ARGB_8888 bitmap of its current size, and separately
 * writes any bitmap to a path as a quality-90 JPEG.
 */
package com.example.talkingparrot.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the screenshots: draws an activity's window into a Bitmap and saves it as a JPEG.
 */
public class ScreenshotUtils {

    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveToFile(Bitmap bitmap, String path) {
        try (FileOutputStream output = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } catch (IOException e) {
            // Failures are logged and swallowed, so the caller gets no sign that the file was not
            // written.
            Log.e("ScreenshotUtils", "Couldn't save " + path, e);
        }
    }
}
