/*
 * Binds five settings rows to one click handler that wraps each tap in an ActionEvent and passes
 * it to the listener at the same index in rowListeners. The dance-on-shake check box starts from
 * is_shake_enabled, defaulting to true, and toggles that value through its own listener.
 */
package com.example.talkingparrot.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.example.talkingparrot.utils.ActionEvent;
import com.example.talkingparrot.utils.OnActionListener;
import com.example.talkingparrot.utils.PreferenceStore;
import com.thequeeninc.talkingparrot2019.R;

/**
 * The settings rows: background, parrot, cry, dance on shake (with its check box) and dance music.
 */
public class SettingActivity extends Activity implements View.OnClickListener {
	CheckBox shakeCheckBox;
	PreferenceStore prefs;
	/**
	 * The rows, in the order of rowListeners.
	 */
	private final int[] rowIds = { R.id.rowBackground, R.id.rowParrot, R.id.rowCry, R.id.rowDanceOnShake,
			R.id.rowDanceMusic };
	private OnActionListener[] rowListeners;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		prefs = PreferenceStore.from(this);
		shakeCheckBox = (CheckBox) findViewById(R.id.cbDanceOnShake);
		shakeCheckBox.setChecked(prefs.getBoolean("is_shake_enabled", true));
		shakeCheckBox.setOnClickListener(new ShakeCheckBoxListener(this));
		// The order must match rowIds: index 3, ShakeToggleListener, serves rowDanceOnShake and
		// index 4, DanceOnShakeListener, serves rowDanceMusic.
		rowListeners = new OnActionListener[] { new OpenWallpaperListener(this), new OpenParrotImageListener(this),
				new OpenSoundListListener(this), new ShakeToggleListener(this), new DanceOnShakeListener(this) };
		for (int rowId : rowIds) {
			findViewById(rowId).setOnClickListener(this);
		}
	}

	/**
	 * A row's click goes to its listener's onItemSelected.
	 */
	@Override
	public void onClick(View row) {
		// A linear scan over the five ids; a view whose id is not listed triggers nothing, and
		// with no break every match is served.
		for (int i = 0; i < rowIds.length; i++) {
			if (rowIds[i] == row.getId()) {
				rowListeners[i].onItemSelected(new ActionEvent(row));
			}
		}
	}

	/**
	 * MainActivity finished when it opened settings, so Back opens it again.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
