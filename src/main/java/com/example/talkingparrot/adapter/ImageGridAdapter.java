/*
 * Supplies one cell per image id, inflating grid_item only when no recycled view is passed and
 * filling the picture and name from the arrays at the same position. The marked position is fixed
 * at construction, so moving the mark needs a new adapter.
 */
package com.example.talkingparrot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.thequeeninc.talkingparrot2019.R;

/**
 * Grid of pictures with their names; the cell at selectedPosition is marked.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final String[] names;
    private final int[] imageIds;
    private final int selectedPosition;

    public ImageGridAdapter(Context context, String[] names, int[] imageIds, int selectedPosition) {
        this.context = context;
        this.names = names;
        this.imageIds = imageIds;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // The count follows imageIds, so names must be at least as long or getView and getItem
        // throw ArrayIndexOutOfBoundsException.
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.ivGridImage)).setImageResource(imageIds[position]);
        ((TextView) convertView.findViewById(R.id.tvGridName)).setText(names[position]);
        // Both branches set a colour, so a recycled view that was marked is cleared; with
        // selectedPosition 1, cell 1 gets selected_cell and cell 0 stays transparent.
        convertView.setBackgroundColor(position == selectedPosition
                ? context.getResources().getColor(R.color.selected_cell) : Color.TRANSPARENT);
        return convertView;
    }
}
