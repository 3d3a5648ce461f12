/*
 * Decodes the parrot's animation frames on a background thread, then starts the microphone loop.
 * loadBitmaps fills the static talkBitmaps array and the parrot's dance and hurt arrays from the
 * resource-id arrays held by TalkingParrot, and picks the listen frame from the saved parrot
 * position. It then clears isLoading, which lets ParrotRefreshHandler start drawing frames.
 * onPostExecute runs on the UI thread and launches RecordingTask, so recording starts only after
 * every frame has been decoded.
 */
package com.example.talkingparrot.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.thequeeninc.talkingparrot2019.R;

class BitmapLoadTask extends AsyncTask<String, String, String> {
    final TalkingParrot parrot;

    BitmapLoadTask(TalkingParrot parrot) {
        this.parrot = parrot;
    }

    protected String runLoading(String... params) {
        return loadBitmaps(params);
    }

    @Override
    protected String doInBackground(String... params) {
        return runLoading(params);
    }

    protected String loadBitmaps(String... params) {
        // talkBitmaps is static, so every TalkingParrot instance shares it; frame 0 also serves as
        // the idle image.
        TalkingParrot.talkBitmaps = new Bitmap[this.parrot.talkFrameIds.length];
        for (int i = 0; i < this.parrot.talkFrameIds.length; i++) {
            TalkingParrot.talkBitmaps[i] = BitmapFactory.decodeResource(this.parrot.getResources(), this.parrot.talkFrameIds[i]);
        }
        // talkFrameIds must hold at least one id, because index 0 is read here.
        this.parrot.blankBitmap = TalkingParrot.talkBitmaps[0];
        // The empty message makes ParrotRefreshHandler able to show blankBitmap before the other
        // frames are decoded; isLoading is still true, so only its isActive branch can draw.
        this.parrot.uiHandler.sendMessage(this.parrot.uiHandler.obtainMessage());
        this.parrot.danceBitmaps = new Bitmap[this.parrot.danceFrameIds.length];
        for (int i = 0; i < this.parrot.danceFrameIds.length; i++) {
            this.parrot.danceBitmaps[i] = BitmapFactory.decodeResource(this.parrot.getResources(), this.parrot.danceFrameIds[i]);
        }
        this.parrot.hurtBitmaps = new Bitmap[this.parrot.hurtFrameIds.length];
        for (int i = 0; i < this.parrot.hurtFrameIds.length; i++) {
            this.parrot.hurtBitmaps[i] = BitmapFactory.decodeResource(this.parrot.getResources(), this.parrot.hurtFrameIds[i]);
        }
        // Only positions 0 and 1 set listenBitmap; any other position keeps the earlier value.
        if (this.parrot.settings.getInt("pos_selected_parrot", 0) == 0) {
            this.parrot.listenBitmap = BitmapFactory.decodeResource(this.parrot.getResources(), R.drawable.listen);
        } else if (this.parrot.settings.getInt("pos_selected_parrot", 0) == 1) {
            this.parrot.listenBitmap = BitmapFactory.decodeResource(this.parrot.getResources(), R.drawable.listen2);
        }
        // These flags are set only after every array is filled. isLoading false lets
        // ParrotRefreshHandler pick frames, and recording true keeps RecordingTask's loop running.
        this.parrot.recording = true;
        this.parrot.speechPaused = false;
        this.parrot.speechJustStarted = false;
        this.parrot.isLoading = false;
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        new RecordingTask(this.parrot).execute();
    }
}
