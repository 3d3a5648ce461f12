/*
 * Steps the hurt animation on a Timer thread. Each tick while isHurt, with hurtBitmaps set, raises
 * frameIndex and posts a message to uiHandler. For example, with five bitmaps the ticks give 1 to
 * 4, then 5 cancels the task, clears isHurt, sets pendingUpdate and resets frameIndex to 0.
 */
package com.example.talkingparrot.activity;

import java.util.TimerTask;

class ParrotTouchTimerTask extends TimerTask {
    final ParrotTouchListener touchHandler;
    ParrotTouchTimerTask(ParrotTouchListener touchHandler) {
        this.touchHandler = touchHandler;
    }
    @Override
    public void run() {
        if (TalkingParrot.isHurt && this.touchHandler.parrot.hurtBitmaps != null) {
            TalkingParrot.frameIndex = TalkingParrot.frameIndex + 1;
            if (TalkingParrot.isHurt && TalkingParrot.frameIndex >= this.touchHandler.parrot.hurtBitmaps.length) {
                cancel();
                TalkingParrot.isHurt = false;
                this.touchHandler.parrot.pendingUpdate = true;
                TalkingParrot.frameIndex = 0;
            }
            this.touchHandler.parrot.uiHandler.sendMessage(this.touchHandler.parrot.uiHandler.obtainMessage());
        }
    }
}
