/*
 * Runs after the media scanner finishes with a screenshot file. It removes the scanned entry from
 * the media store when the scan returned a uri, deletes the file itself, and brings TalkingParrot
 * back to the front.
 */
package com.example.talkingparrot.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final ScreenShotActivity activity;
    private final Context context;
    private final File file;

    ScanCompletedListener(ScreenShotActivity activity, Context context, File file) {
        this.activity = activity;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan did not insert the file, so there is no media-store row to
        // delete.
        if (uri != null) {
            this.context.getContentResolver().delete(uri, null, null);
        }
        this.file.delete();
        Intent in = new Intent(this.activity, TalkingParrot.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing TalkingParrot is reused and the
        // activities above it are closed.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(in);
    }
}
