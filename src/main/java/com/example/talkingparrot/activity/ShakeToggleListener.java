/*
 * Flips the dance-on-shake setting when its menu item is chosen. The checkbox state before the
 * flip decides the new value, which is saved as is_shake_enabled and shown on the checkbox.
 */
package com.example.talkingparrot.activity;

import com.example.talkingparrot.utils.ActionEvent;
import com.example.talkingparrot.utils.OnActionListener;

class ShakeToggleListener implements OnActionListener {
    final SettingActivity activity;

    ShakeToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ActionEvent event) {
        // A checked box becomes false, and an unchecked one becomes true.
        if (this.activity.shakeCheckBox.isChecked()) {
            activity.prefs.putBoolean("is_shake_enabled", false);
            activity.shakeCheckBox.setChecked(false);
            return;
        }
        activity.prefs.putBoolean("is_shake_enabled", true);
        activity.shakeCheckBox.setChecked(true);
    }
}
