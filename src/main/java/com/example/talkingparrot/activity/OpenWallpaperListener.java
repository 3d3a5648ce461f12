/*
 * Settings-menu action that opens WallpaperList and finishes SettingActivity. The event argument
 * is ignored, so any selection of this item leads to the wallpaper list.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;

import com.example.talkingparrot.utils.ActionEvent;
import com.example.talkingparrot.utils.OnActionListener;

class OpenWallpaperListener implements OnActionListener {
    final SettingActivity activity;

    OpenWallpaperListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ActionEvent event) {
        Intent intent = new Intent(this.activity, WallpaperList.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
