/*
 * Ends the screenshot flash effect. When the fade on flashPanel finishes, it hides the panel and
 * has TalkingParrot show the screenshot dialog for the saved path.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.view.animation.Animation;

class ScreenshotAnimListener implements Animation.AnimationListener {
    final ScreenshotClickListener clickHandler;
    private final String path;
    ScreenshotAnimListener(ScreenshotClickListener clickHandler,String path) {
        this.clickHandler = clickHandler;
        this.path = path;
    }
    @Override
    public void onAnimationEnd(Animation arg0) {
        // The panel is hidden before the dialog opens, so the dialog never appears over the flash.
        this.clickHandler.parrot.flashPanel.setVisibility(View.GONE);
        this.clickHandler.parrot.showScreenshotDialog(path);
    }
    @Override
    public void onAnimationRepeat(Animation arg0) {}
    @Override
    public void onAnimationStart(Animation arg0) {}

}
