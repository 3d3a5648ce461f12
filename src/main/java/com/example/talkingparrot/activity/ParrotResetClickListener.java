/*
 * Returns the parrot from a GIF activity to talking mode. It releases the current player, shows
 * the static frame view, hides the GIF view and restarts microphone capture, which the activity
 * listeners stop. It then sets the listed activity flags false.
 */
package com.example.talkingparrot.activity;

import android.view.View;

class ParrotResetClickListener implements View.OnClickListener {
    final TalkingParrot parrot;

    ParrotResetClickListener(TalkingParrot parrot) {
        this.parrot = parrot;
    }

    @Override
    public void onClick(View v) {
        if (this.parrot.speakingPlayer != null) {
            this.parrot.speakingPlayer.release();
            this.parrot.speakingPlayer = null;
        }
        this.parrot.parrotImage.setVisibility(View.VISIBLE);
        this.parrot.parrotGifView.setVisibility(View.GONE);
        // This restarts the same AudioRecord that RecordingTask reads from; no new RecordingTask
        // is started.
        this.parrot.audioRecord.startRecording();
        this.parrot.settings.putBoolean("key_parrot_couple", false);
        this.parrot.settings.putBoolean("key_parrot_eat", false);
        this.parrot.settings.putBoolean("key_parrot_fight", false);
        this.parrot.settings.putBoolean("key_parrot_injured", false);
        this.parrot.settings.putBoolean("key_parrot_play_gitar", false);
        this.parrot.settings.putBoolean("key_parrot_read", false);
        this.parrot.settings.putBoolean("key_parrot_work", false);
        this.parrot.settings.putBoolean("key_parrot_sing", false);
    }
}
