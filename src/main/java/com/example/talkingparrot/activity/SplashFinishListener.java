/*
 * When the animation it is attached to ends, it finishes SplashScreen and then calls goToMain.
 * finish only marks the activity to close, so the call after it still runs.
 */
package com.example.talkingparrot.activity;

import android.view.animation.Animation;

class SplashFinishListener implements Animation.AnimationListener {
    final SplashScreen screen;
    SplashFinishListener(SplashScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onAnimationEnd(Animation arg0) {
        this.screen.finish();
        this.screen.goToMain();
    }
    @Override
    public void onAnimationRepeat(Animation arg0) {}
    @Override
    public void onAnimationStart(Animation arg0) {}
}
