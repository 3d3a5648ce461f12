/*
 * Opens SettingActivity from the main menu and finishes MainActivity, so pressing Back in the
 * settings screen does not return to this menu.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;
import android.view.View;

class MainSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SettingActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
