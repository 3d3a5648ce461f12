/*
 * Draws the parrot's current frame on the UI thread each time a message arrives; the background
 * tasks post empty messages to it. It first handles a one-time isActive reset to the blank frame.
 * Once loading has finished, it picks one image by priority: talking frames, then the listen
 * frame, then hurt frames, then dance frames (or blank while shaking is off), and last a pending
 * blank refresh. Talk, hurt and dance frames are all indexed by the static
 * TalkingParrot.frameIndex.
 */
package com.example.talkingparrot.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ParrotRefreshHandler extends Handler {
    final TalkingParrot parrot;

    ParrotRefreshHandler(TalkingParrot parrot) {
        this.parrot = parrot;
    }

    @Override
    public void handleMessage(Message msg) {
        // isActive is cleared after use, so this reset runs once each time the flag is set.
        if (this.parrot.isActive) {
            if (this.parrot.parrotImage.getVisibility() != View.VISIBLE) {
                this.parrot.parrotImage.setVisibility(View.VISIBLE);
            }
            this.parrot.parrotImage.setImageBitmap(this.parrot.blankBitmap);
            this.parrot.parrotImage.invalidate();
            this.parrot.isActive = false;
        }
        // While isLoading is true, no frame is drawn.
        if (!this.parrot.isLoading) {
            try {
                if (TalkingParrot.isSpeaking) {
                    // frameIndex must lie inside the chosen array. An out-of-range index is caught
                    // below and printed, and the previous image stays on screen.
                    this.parrot.parrotImage.setImageBitmap(TalkingParrot.talkBitmaps[TalkingParrot.frameIndex]);
                    this.parrot.parrotImage.invalidate();
                } else if (TalkingParrot.isHoldingFrame) {
                    this.parrot.parrotImage.setImageBitmap(this.parrot.listenBitmap);
                    this.parrot.parrotImage.invalidate();
                } else if (TalkingParrot.isHurt) {
                    this.parrot.parrotImage.setImageBitmap(this.parrot.hurtBitmaps[TalkingParrot.frameIndex]);
                    this.parrot.parrotImage.invalidate();
                } else if (TalkingParrot.isDancing) {
                    if (this.parrot.isShakeEnabled) {
                        this.parrot.parrotImage.setImageBitmap(this.parrot.danceBitmaps[TalkingParrot.frameIndex]);
                        this.parrot.parrotImage.invalidate();
                    } else {
                        this.parrot.parrotImage.setImageBitmap(this.parrot.blankBitmap);
                        this.parrot.parrotImage.invalidate();
                    }
                } else if (this.parrot.pendingUpdate) {
                    this.parrot.parrotImage.setImageBitmap(this.parrot.blankBitmap);
                    this.parrot.parrotImage.invalidate();
                    this.parrot.pendingUpdate = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
