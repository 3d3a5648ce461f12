/*
 * Handles the dance item on the settings screen. When the shake checkbox is ticked, it opens
 * DanceMusicList and finishes SettingActivity; otherwise the screen stays open and a long toast
 * asks the user to enable dance on shake first.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;
import android.widget.Toast;

import com.example.talkingparrot.utils.ActionEvent;
import com.example.talkingparrot.utils.OnActionListener;
import com.thequeeninc.talkingparrot2019.R;

class DanceOnShakeListener implements OnActionListener {
    final SettingActivity activity;

    DanceOnShakeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ActionEvent event) {
        if (this.activity.shakeCheckBox.isChecked()) {
            Intent intent = new Intent(this.activity, DanceMusicList.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            // The return skips the toast, which is shown only while the box is unticked.
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), R.string.first_enable_dance_on_shake, Toast.LENGTH_LONG).show();
    }
}
