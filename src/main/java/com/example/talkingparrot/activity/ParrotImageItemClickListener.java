/*
 * Records the tapped grid position as the chosen parrot. It then rebuilds the grid with a new
 * ImageGridAdapter that receives that position, and moves the grid's selection to the tapped cell.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.talkingparrot.adapter.ImageGridAdapter;

class ParrotImageItemClickListener implements AdapterView.OnItemClickListener {
    final ParrotImageActivity activity;

    ParrotImageItemClickListener(ParrotImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // selectedPosition is held only in the activity; nothing is written to preferences here.
        this.activity.selectedPosition = position;
        this.activity.adapter = new ImageGridAdapter(this.activity.getApplicationContext(), this.activity.parrotNames, ParrotImageActivity.parrotImageIds, this.activity.selectedPosition);
        this.activity.gridView.setAdapter(this.activity.adapter);
        this.activity.gridView.setSmoothScrollbarEnabled(true);
        this.activity.gridView.setSelection(this.activity.selectedPosition);
    }
}
