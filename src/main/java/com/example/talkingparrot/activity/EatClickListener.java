/*
 * Switches the parrot to eating. The current player is released first. Then the eating GIF
 * replaces the static image, microphone capture stops and the eat sound plays. key_parrot_eat
 * marks the mode, and key_stop_dancing is stored false, until ParrotResetClickListener clears the
 * mode flags.
 */
package com.example.talkingparrot.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.thequeeninc.talkingparrot2019.R;

class EatClickListener implements View.OnClickListener {
    final TalkingParrot parrot;

    EatClickListener(TalkingParrot parrot) {
        this.parrot = parrot;
    }

    @Override
    public void onClick(View v) {
        // Releasing before anything else means no old sound overlaps the eat sound.
        if (this.parrot.speakingPlayer != null) {
            this.parrot.speakingPlayer.release();
            this.parrot.speakingPlayer = null;
        }
        com.bumptech.glide.request.target.GlideDrawableImageViewTarget target = new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(this.parrot.parrotGifView);
        this.parrot.settings.putBoolean("key_stop_dancing", false);
        this.parrot.settings.putBoolean("key_parrot_eat", true);
        Glide.with(this.parrot).load(Integer.valueOf(R.raw.eating)).into(target);
        this.parrot.parrotImage.setVisibility(View.GONE);
        this.parrot.parrotGifView.setVisibility(View.VISIBLE);
        // audioRecord must already have been created by RecordingTask.
        this.parrot.audioRecord.stop();
        this.parrot.speakingPlayer = this.parrot.createPlayer(R.raw.eat);
        this.parrot.speakingPlayer.play();
    }
}
