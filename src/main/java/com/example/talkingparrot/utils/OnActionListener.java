/*
 * An implementation's index in SettingActivity's rowListeners decides which row triggers it.
 */
package com.example.talkingparrot.utils;

/**
 * Called by SettingActivity when its row is tapped.
 */
public interface OnActionListener {
    void onItemSelected(ActionEvent event);
}
