/*
 * Marks the tapped wallpaper by rebuilding the grid's ImageGridAdapter with the new position and
 * moving the selection to it. The choice is held only in selectedPosition and is not saved here.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.talkingparrot.adapter.ImageGridAdapter;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final WallpaperList list;

    WallpaperItemClickListener(WallpaperList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        this.list.selectedPosition = position;
        // wallpaperIds is static on WallpaperList, while the names come from this instance.
        this.list.adapter = new ImageGridAdapter(this.list.getApplicationContext(), this.list.backgroundNames, WallpaperList.wallpaperIds, this.list.selectedPosition);
        this.list.gridView.setAdapter(this.list.adapter);
        this.list.gridView.setSmoothScrollbarEnabled(true);
        this.list.gridView.setSelection(this.list.selectedPosition);
    }
}
