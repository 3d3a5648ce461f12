/*
 * Negative-button handler for the screenshot dialog; it does nothing itself, because AlertDialog
 * already dismisses after a button click.
 */
package com.example.talkingparrot.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final TalkingParrot parrot;

    DialogCancelListener(TalkingParrot talkingParrot) {
        parrot = talkingParrot;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
