/*
 * Further link in the splash chain: when its animation ends, it makes img4 visible and starts
 * fadeIn4. img4 appears only after the preceding fade has finished.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashThirdImageAnimListener implements Animation.AnimationListener {
    final SplashScreen screen;
    SplashThirdImageAnimListener(SplashScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onAnimationEnd(Animation arg0) {
        this.screen.img4.setVisibility(View.VISIBLE);
        this.screen.img4.startAnimation(this.screen.fadeIn4);
    }
    @Override
    public void onAnimationRepeat(Animation arg0) {}
    @Override
    public void onAnimationStart(Animation arg0) {}
}
