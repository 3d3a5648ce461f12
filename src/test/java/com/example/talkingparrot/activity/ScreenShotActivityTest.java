/*
 * Tests the screenshot viewer end to end. It writes a red 40 by 30 JPEG into the talking_parrot
 * folder, opens ScreenShotActivity with the file's FileProvider uri, checks the picture shown and
 * taps delete. A shadow captures the scan callback, so the test finishes the scan itself with a
 * real MediaStore row. It then checks that the file and the row are gone and that TalkingParrot is
 * started with only FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.talkingparrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.thequeeninc.talkingparrot2019.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenShotActivityTest.MediaScanner.class)
public class ScreenShotActivityTest {

    /** Keeps the callback of the last scan, which the test then calls as the media scanner would. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner extends ShadowMediaScannerConnection {
        /**
         * It is static, so it holds the listener of the most recent scan for the whole run, and it
         * is null until a scan happens.
         */
        static MediaScannerConnection.OnScanCompletedListener callback;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener listener) {
            // Delegating first keeps the base shadow's record of saved paths, which the test
            // asserts on.
            ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, listener);
            callback = listener;
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestHost.install();
    }

    @Test
    public void viewer_showsTheSavedPictureAndDeleteRemovesItAndReturnsToTheParrot() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(Environment.getExternalStorageDirectory(), "talking_parrot");
        folder.mkdirs();
        File shot = new File(folder, "screenshot2026-12-16_01-31-56.jpg");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // getUriForFile throws IllegalArgumentException if no provider with this authority covers
        // the file.
        Uri uri = FileProvider.getUriForFile(app, "com.example.talkingparrot.GenericFileProvider", shot);
        ScreenShotActivity viewer = Robolectric.buildActivity(ScreenShotActivity.class,
                new Intent(app, ScreenShotActivity.class).putExtra("PATH", uri.toString())).setup().get();
        Drawable shown = ((ImageView) viewer.findViewById(R.id.ivScreenShot)).getDrawable();
        // An intrinsic size of 40 by 30 shows that the image view decoded the file the uri points
        // to.
        assertEquals(40, shown.getIntrinsicWidth());
        assertEquals(30, shown.getIntrinsicHeight());

        viewer.findViewById(R.id.btnDelete).performClick();
        // The scanned path equals the file written here, so the viewer mapped the uri's last
        // segment back to this file.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(shot.getAbsolutePath()));
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Images.Media.DISPLAY_NAME, shot.getName());
        // A real MediaStore row gives the callback a uri whose removal can be checked afterwards.
        Uri media = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
        // Calls the stored listener the way the scanner would when it finishes, with the file's
        // path and that row's uri.
        MediaScanner.callback.onScanCompleted(shot.getAbsolutePath(), media);
        assertFalse(shot.exists());
        try (Cursor rows = app.getContentResolver().query(media, null, null, null, null)) {
            // A count of 0 shows that the listener deleted the MediaStore row as well as the file.
            assertEquals(0, rows.getCount());
        }
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(TalkingParrot.class.getName(), back.getComponent().getClassName());
        // Comparing the whole flags value requires CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }
}
