/*
 * Drives the talking animation and requests redraws on each timer tick. A one-shot
 * isSpeakingTriggered flag is consumed and marks pendingUpdate, speaking cycles frameIndex through
 * talkFrameIds, and an idle parrot is returned to frame 0. Each change is signalled by posting an
 * empty message to uiHandler.
 */
package com.example.talkingparrot.activity;

import java.util.TimerTask;

class ParrotTalkTimerTask extends TimerTask {
    final TalkingParrot parrot;

    ParrotTalkTimerTask(TalkingParrot parrot) {
        super();
        this.parrot = parrot;
    }

    @Override
    public void run() {
        if (TalkingParrot.isSpeakingTriggered) {
            // Cleared here so that one trigger produces only one refresh.
            TalkingParrot.isSpeakingTriggered = false;
            parrot.pendingUpdate = true;
            parrot.uiHandler.sendMessage(parrot.uiHandler.obtainMessage());
        } else if (TalkingParrot.isSpeaking || TalkingParrot.isHurt || TalkingParrot.isDancing
                || TalkingParrot.isHoldingFrame || TalkingParrot.isInjured || TalkingParrot.frameIndex == 0) {
            if (TalkingParrot.isSpeaking) {
                // With four talk frames the index runs 0, 1, 2, 3, 0, which is one full cycle per
                // second at 250 ms.
                TalkingParrot.frameIndex = TalkingParrot.frameIndex + 1;
                if (TalkingParrot.frameIndex == parrot.talkFrameIds.length)
                    TalkingParrot.frameIndex = 0;
                parrot.uiHandler.sendMessage(parrot.uiHandler.obtainMessage());
            } else {
                if (!TalkingParrot.isHurt && !TalkingParrot.isDancing && !TalkingParrot.isHoldingFrame
                        && !TalkingParrot.isInjured && TalkingParrot.frameIndex != 0) {
                    TalkingParrot.frameIndex = 0;
                    parrot.uiHandler.sendMessage(parrot.uiHandler.obtainMessage());
                }
                // A held frame is reposted on every tick without changing frameIndex.
                if (TalkingParrot.isHoldingFrame)
                    parrot.uiHandler.sendMessage(parrot.uiHandler.obtainMessage());
            }
        } else {
            // Reached only when every flag is off and frameIndex is nonzero; an idle parrot
            // already on frame 0 takes the branch above and posts nothing.
            TalkingParrot.frameIndex = 0;
            parrot.uiHandler.sendMessage(parrot.uiHandler.obtainMessage());
        }
    }
}
