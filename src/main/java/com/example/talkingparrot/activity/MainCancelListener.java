/*
 * Dialog button handler for MainActivity with an empty body, so a click has no effect beyond the
 * dialog's own handling.
 */
package com.example.talkingparrot.activity;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
