/*
 * Flips the stored dance-on-shake setting each time SettingActivity's check box is clicked,
 * reading and writing through that activity's prefs, which onCreate sets before it attaches this
 * listener.
 */
package com.example.talkingparrot.activity;

import android.view.View;

class ShakeCheckBoxListener implements View.OnClickListener{

    final SettingActivity activity;
    ShakeCheckBoxListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // A missing key counts as enabled, so the first tap ever stores false and disables
        // shaking.
        if (this.activity.prefs.getBoolean("is_shake_enabled",true)) {
            this.activity.prefs.putBoolean("is_shake_enabled",false);
        } else {
            this.activity.prefs.putBoolean("is_shake_enabled",true);
        }
    }
}
