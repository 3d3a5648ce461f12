/*
 * Starts the parrot's hurt reaction when the parrot image is touched. A press while no sequence
 * runs and the parrot is idle raises the static hurt flags on TalkingParrot and schedules a
 * ParrotTouchTimerTask that steps frames every 350 ms. It also plays the cry picked in settings.
 * The listener and that task share frameIndex and isHurt, and the task sets frameIndex back to 0
 * when the sequence ends. While a sequence runs, every touch is consumed, and a non-zero
 * recordState also makes the listener detach itself.
 */
package com.example.talkingparrot.activity;

import android.view.MotionEvent;
import android.view.View;

import com.thequeeninc.talkingparrot2019.R;

import java.util.Date;
import java.util.Timer;

class ParrotTouchListener implements View.OnTouchListener {
    final TalkingParrot parrot;
    ParrotTouchListener(TalkingParrot parrot) {
        this.parrot = parrot;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch event, whether a press, move or release and whether or not a sequence runs,
        // stops the speaking player. The player is only stopped here, not cleared.
        if (this.parrot.speakingPlayer != null) {
            this.parrot.speakingPlayer.stop();
        }
        // A frameIndex of 0 means no hurt sequence is running, because the timer task resets it to
        // 0 after the last frame.
        if (TalkingParrot.frameIndex == 0) {
            // Only a press can start a sequence. Other events while at rest are left unconsumed by
            // returning false.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // A sequence starts only if the parrot is not speaking, not dancing and not holding a
            // frame, and isLoading is false.
            if (!TalkingParrot.isSpeaking && !TalkingParrot.isDancing && !TalkingParrot.isHoldingFrame && !this.parrot.isLoading) {
                TalkingParrot.isInjured = false;
                TalkingParrot.isHurt = true;
                TalkingParrot.frameIndex = 0;
                // The task's first run comes at once, since its start date is now. It then repeats
                // every 350 ms on the Timer's own thread, not the UI thread.
                new Timer().schedule(new ParrotTouchTimerTask(this), new Date(), 350);
                // key_change_sound values 0 to 9 pick cry through cry9. Any other value leaves
                // cryPlayer as it was. Any failure, including a null player, is swallowed.
                try {
                    if (this.parrot.settings.getInt("key_change_sound", 0) == 0) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 1) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry1);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 2) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry2);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 3) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry3);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 4) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry4);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 5) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry5);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 6) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry6);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 7) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry7);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 8) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry8);
                    }
                    else if (this.parrot.settings.getInt("key_change_sound", 0) == 9) {
                        this.parrot.cryPlayer = this.parrot.createPlayer(R.raw.cry9);
                    }
                    this.parrot.cryPlayer.play();
                } catch (Throwable throwable) {
                }
                return true;
            }
            // A press that arrives while the parrot is busy or loading is not consumed and starts
            // nothing.
            return false;
        }
        else if (this.parrot.recordState != 0) {
            // After this the image gets no more touch callbacks until some other code sets a
            // listener on it again.
            this.parrot.parrotImage.setOnTouchListener(null);
            return true;
        }
        return true;
    }
}
