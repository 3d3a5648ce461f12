/*
 * Shows the main menu buttons and, on Back, a confirm dialog whose OK is handled by this
 * activity's onClick and whose Cancel goes to MainCancelListener.
 */
package com.example.talkingparrot.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.thequeeninc.talkingparrot2019.R;

/**
 * The main menu: Play opens the parrot, Settings the settings. Back asks before leaving.
 */
public class MainActivity extends Activity implements DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btnPlay).setOnClickListener(new MainPlayClickListener(this));
		findViewById(R.id.btnSetting).setOnClickListener(new MainSettingClickListener(this));
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogAppCompatStyle);
		builderSingle.setTitle("Exit");
		builderSingle.setMessage("Do you want to leave?");
		builderSingle.setPositiveButton(R.string.ok, this);
		builderSingle.setNegativeButton(R.string.cancel, new MainCancelListener(this));
		AlertDialog builder = builderSingle.create();
		// The animation style goes into the created dialog's window attributes before show, so it
		// applies when the dialog first appears.
		WindowManager.LayoutParams wmlp = builder.getWindow().getAttributes();
		wmlp.windowAnimations = R.style.FileDialogAnimation;
		builder.show();
	}

	/**
	 * OK of the Back dialog leaves the app.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button is wired to this listener, so which is never checked.
		finish();
	}
}
