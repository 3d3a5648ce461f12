/*
 * Opens the TalkingParrot screen from the main menu and finishes MainActivity, so pressing Back on
 * the parrot screen does not return to this menu.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;
import android.view.View;

class MainPlayClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TalkingParrot.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
