/*
 * Switches the parrot screen into a looping fight on a click. It clears the stop-dancing flag and
 * sets the fight flag in settings. It then loads the fighting animation into the GIF view in place
 * of the still image, stops recording and plays the fight sound on a loop.
 */
package com.example.talkingparrot.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.thequeeninc.talkingparrot2019.R;

class FightClickListener implements View.OnClickListener {
    final TalkingParrot parrot;
    FightClickListener(TalkingParrot parrot) {
        this.parrot = parrot;
    }
    @Override
    public void onClick(View v) {
        com.bumptech.glide.request.target.GlideDrawableImageViewTarget target = new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(this.parrot.parrotGifView);
        this.parrot.settings.putBoolean("key_stop_dancing", false);
        this.parrot.settings.putBoolean("key_parrot_fight", true);
        Glide.with(this.parrot).load(Integer.valueOf(R.raw.fighting)).into(target);
        // The still image gives way to the animated view.
        this.parrot.parrotImage.setVisibility(View.GONE);
        this.parrot.parrotGifView.setVisibility(View.VISIBLE);
        this.parrot.audioRecord.stop();
        // A running speech player is stopped and dropped first, so speakingPlayer holds only the
        // new looped fight player afterwards.
        if (this.parrot.speakingPlayer != null) {
            this.parrot.speakingPlayer.stop();
            this.parrot.speakingPlayer = null;
        }
        this.parrot.speakingPlayer = this.parrot.createPlayer(R.raw.fight);
        this.parrot.speakingPlayer.playLooped();
    }
}
