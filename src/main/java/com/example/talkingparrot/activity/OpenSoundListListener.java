/*
 * Opens the sound list screen when an action item in the settings screen is selected, then
 * finishes the settings activity so it is removed from the back stack.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;

import com.example.talkingparrot.utils.ActionEvent;
import com.example.talkingparrot.utils.OnActionListener;

class OpenSoundListListener implements OnActionListener {
    final SettingActivity activity;
    OpenSoundListListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(ActionEvent event) {
        this.activity.startActivity(new Intent(this.activity,SoundList.class));
        this.activity.finish();
    }
}
