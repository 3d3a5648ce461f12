/*
 * Reacts to a click in the screenshot dialog. It turns the saved image path into a content URI
 * from the app's FileProvider and opens ScreenShotActivity, passing that URI as a string under the
 * PATH extra.
 */
package com.example.talkingparrot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

class ScreenShotDialogListener implements DialogInterface.OnClickListener {
    final TalkingParrot parrot;
    private final String path;
    ScreenShotDialogListener(TalkingParrot parrot,String path) {
        this.parrot = parrot;
        this.path = path;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so every dialog button wired to this listener does the
        // same thing.
        File file1 = new File(this.path);
        // FileProvider.getUriForFile throws IllegalArgumentException when the file is outside the
        // provider's configured paths.
        Uri imageUri = FileProvider.getUriForFile(this.parrot, "com.example.talkingparrot.GenericFileProvider",file1);
        Intent localIntent = new Intent(this.parrot,ScreenShotActivity.class);
        Log.d("tagSam","path1:"+imageUri);
        localIntent.putExtra("PATH",imageUri.toString());
        // setFlags replaces any earlier flags, so only FLAG_ACTIVITY_CLEAR_TASK is set
        // when the activity starts.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.parrot.startActivity(localIntent);
    }
}
