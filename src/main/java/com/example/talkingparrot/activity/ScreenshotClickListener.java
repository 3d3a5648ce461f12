package com.example.talkingparrot.activity;

import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.example.talkingparrot.utils.ScreenshotUtils;

import java.io.File;
import java.util.Date;

class ScreenshotClickListener implements View.OnClickListener {
    final TalkingParrot parrot;
    ScreenshotClickListener(TalkingParrot parrot) {
        this.parrot = parrot;
    }
    @Override
    public void onClick(View arg0) {
        // Any speech stops before the capture, and its player is freed and dropped, so later code
        // sees no active speaking player.
        if (this.parrot.speakingPlayer != null) {
            this.parrot.speakingPlayer.stop();
            this.parrot.speakingPlayer.release();
            this.parrot.speakingPlayer = null;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "talking_parrot");
        // mkdirs creates the folder, and any missing parents, only when the folder is absent.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        CharSequence date = DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date());
        // The file name embeds the formatted date, with no spaces or colons. Two captures within
        // the same second therefore produce the same path.
        String path = folder + "/screenshot" + date + ".jpg";
        ScreenshotUtils.saveToFile(ScreenshotUtils.captureScreen(this.parrot),path);
        // The panel is shown, then fades from opaque to clear over 100 ms. The dialog opens only
        // after the fade ends.
        this.parrot.flashPanel.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(100);
        alphaAnimation.setAnimationListener(new ScreenshotAnimListener(this, path));
        this.parrot.flashPanel.startAnimation(alphaAnimation);
    }
}
