/*
 * Confirms the wallpaper dialog. It opens SettingActivity, stores WallpaperList's savedPosition
 * under the pos key, and then finishes WallpaperList.
 */
package com.example.talkingparrot.activity;

import android.content.DialogInterface;
import android.content.Intent;

class WallpaperOkListener implements DialogInterface.OnClickListener {
    final WallpaperList list;

    WallpaperOkListener(WallpaperList list) {
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.list, SettingActivity.class);
        this.list.startActivity(intent);
        this.list.settings.putInt("pos", this.list.savedPosition);
        this.list.finish();
    }
}
