/*
 * Switches the parrot to its couple animation when tapped. Glide loads the loving GIF into
 * parrotGifView, which replaces the static frame view, microphone capture is stopped, and the
 * couple sound plays through a new player. key_parrot_couple marks the mode until
 * ParrotResetClickListener clears it and restarts recording.
 */
package com.example.talkingparrot.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.thequeeninc.talkingparrot2019.R;

class CoupleClickListener implements View.OnClickListener {
    final TalkingParrot parrot;

    CoupleClickListener(TalkingParrot parrot) {
        this.parrot = parrot;
    }

    @Override
    public void onClick(View v) {
        com.bumptech.glide.request.target.GlideDrawableImageViewTarget target = new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(this.parrot.parrotGifView);
        this.parrot.settings.putBoolean("key_stop_dancing", false);
        this.parrot.settings.putBoolean("key_parrot_couple", true);
        Glide.with(this.parrot).load(Integer.valueOf(R.raw.loving)).into(target);
        this.parrot.parrotImage.setVisibility(View.GONE);
        this.parrot.parrotGifView.setVisibility(View.VISIBLE);
        // audioRecord must already exist; RecordingTask creates it.
        this.parrot.audioRecord.stop();
        // Any earlier player is released before it is replaced, so only one sound plays at a time.
        if (this.parrot.speakingPlayer != null) {
            this.parrot.speakingPlayer.release();
            this.parrot.speakingPlayer = null;
        }
        this.parrot.speakingPlayer = this.parrot.createPlayer(R.raw.couple);
        this.parrot.speakingPlayer.play();
    }
}
