/*
 * Carries the tapped row view from SettingActivity.onClick to that row's OnActionListener.
 */
package com.example.talkingparrot.utils;

import android.view.View;

/**
 * A tap on a settings row; row is the view that was tapped.
 */
public class ActionEvent {
    public final View row;

    public ActionEvent(View row) {
        this.row = row;
    }
}
