/*
 * Next link in the splash chain: when its animation ends, it reveals img3 and starts fadeIn3 on
 * it. img3 stays hidden until that moment.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashSecondImageAnimListener implements Animation.AnimationListener {
    final SplashScreen screen;
    SplashSecondImageAnimListener(SplashScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onAnimationEnd(Animation arg0) {
        this.screen.img3.setVisibility(View.VISIBLE);
        this.screen.img3.startAnimation(this.screen.fadeIn3);
    }
    @Override
    public void onAnimationRepeat(Animation arg0) {}
    @Override
    public void onAnimationStart(Animation arg0) {}
}
