/*
 * Cancel handler for the WallpaperList dialog; its empty body leaves the saved pos setting and the
 * activity unchanged.
 */
package com.example.talkingparrot.activity;

import android.content.DialogInterface;

class WallpaperCancelListener implements DialogInterface.OnClickListener {
    final WallpaperList list;

    WallpaperCancelListener(WallpaperList list) {
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
