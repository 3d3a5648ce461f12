/*
 * Opens the parrot image screen when an action item in the settings screen is selected, then
 * finishes that settings activity so it leaves the back stack.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;

import com.example.talkingparrot.utils.ActionEvent;
import com.example.talkingparrot.utils.OnActionListener;

class OpenParrotImageListener implements OnActionListener {
    final SettingActivity activity;
    OpenParrotImageListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ActionEvent event){
        this.activity.startActivity(new Intent(this.activity,ParrotImageActivity.class));
        this.activity.finish();
    }

}
