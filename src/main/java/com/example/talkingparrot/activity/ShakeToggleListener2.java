package com.example.talkingparrot.activity;

import android.view.View;

class ShakeToggleListener2 implements View.OnClickListener{

    final SettingActivity activity;
    ShakeToggleListener2(SettingActivity activity) {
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
