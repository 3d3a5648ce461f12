/*
 * Cancel handler for a ParrotImageActivity dialog; its empty body leaves pos_selected_parrot and
 * the activity unchanged.
 */
package com.example.talkingparrot.activity;

import android.content.DialogInterface;

class ParrotImageCancelListener implements DialogInterface.OnClickListener {
    final ParrotImageActivity activity;

    ParrotImageCancelListener(ParrotImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
