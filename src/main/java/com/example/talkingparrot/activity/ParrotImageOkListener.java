/*
 * Confirms the parrot choice, returns to SettingActivity and finishes ParrotImageActivity.
 */
package com.example.talkingparrot.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ParrotImageOkListener implements DialogInterface.OnClickListener {
    final ParrotImageActivity activity;

    ParrotImageOkListener(ParrotImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Writes the stored pos_selected_parrot back unchanged, or 0 when the key is absent.
        // BitmapLoadTask later reads this key to choose the listen frame.
        this.activity.prefs.putInt("pos_selected_parrot", this.activity.prefs.getInt("pos_selected_parrot", 0));
        Intent intent = new Intent(this.activity, SettingActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
