/*
 * Links the splash images in sequence: when the animation it listens to ends, it makes img2
 * visible and starts fadeIn2. This means img2 shows only after that earlier animation is done.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashFirstImageAnimListener implements Animation.AnimationListener {
    final SplashScreen screen;
    SplashFirstImageAnimListener(SplashScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onAnimationEnd(Animation arg0) {
        this.screen.img2.setVisibility(View.VISIBLE);
        this.screen.img2.startAnimation(this.screen.fadeIn2);
    }
    @Override
    public void onAnimationRepeat(Animation arg0) {}
    @Override
    public void onAnimationStart(Animation arg0) {}
}
