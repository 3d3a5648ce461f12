/*
 * Builds four identical 500 ms fade-ins from fully transparent to opaque, each with its own
 * listener, and starts only the first one, on img1. The images, the animations and goToMain are
 * package-visible so those listeners can reach them; run one after another the four fades take
 * about 2000 ms.
 */
package com.example.talkingparrot.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.thequeeninc.talkingparrot2019.R;

/**
 * The launcher. Its four images fade in one after another, then MainActivity opens.
 */
public class SplashScreen extends Activity {
	ImageView img1, img2, img3, img4;
	Animation fadeIn1, fadeIn2, fadeIn3, fadeIn4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		fadeIn1 = createFadeIn(new SplashFirstImageAnimListener(this));
		fadeIn2 = createFadeIn(new SplashSecondImageAnimListener(this));
		fadeIn3 = createFadeIn(new SplashThirdImageAnimListener(this));
		fadeIn4 = createFadeIn(new SplashFinishListener(this));
		img1.startAnimation(fadeIn1);
	}

	private Animation createFadeIn(Animation.AnimationListener listener) {
		Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(500);
		fadeIn.setAnimationListener(listener);
		return fadeIn;
	}

	/**
	 * Only starts MainActivity; it does not finish the splash.
	 */
	void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
	}
}
