/*
 * Advances the dance animation on each timer tick while isDancing is set, counting one cycle each
 * time frameIndex wraps past the last dance frame. With the two-frame dance sets and
 * TalkingParrot's 250 ms period, nine cycles take 18 ticks, about 4.5 s.
 */
package com.example.talkingparrot.activity;

import java.util.TimerTask;

class ParrotDanceTimerTask extends TimerTask {
    final TalkingParrot parrot;

    ParrotDanceTimerTask(TalkingParrot parrot) {
        super();
        this.parrot = parrot;
    }

    @Override
    public void run() {
        if (TalkingParrot.isDancing) {
            TalkingParrot.frameIndex = TalkingParrot.frameIndex + 1;
            if (TalkingParrot.frameIndex == parrot.danceFrameIds.length) {
                TalkingParrot.frameIndex = 0;
                parrot.danceCycles = parrot.danceCycles + 1;
            }
            // Stop dancing after nine full animation cycles
            if (parrot.danceCycles >= 9) {
                TalkingParrot.isDancing = false;
                parrot.danceCycles = 0;
                // Each pause is wrapped so that a null or failing player cannot throw out of run,
                // which would end the Timer thread.
                try {
                    parrot.currentPlayer.pause();
                } catch (Throwable t) {
                }
                try {
                    parrot.currentPlayer.pauseSafely();
                } catch (Throwable t) {
                }
                parrot.pendingUpdate = true;
            }
            parrot.uiHandler.sendMessage(parrot.uiHandler.obtainMessage());
        }
    }
}
