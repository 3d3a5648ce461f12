/*
 * Reads a content uri from the PATH extra, shows it in the image view and maps its last path
 * segment back to a file under talking_parrot on external storage. The delete button hands that
 * file's path to the media scanner, and the removal happens in the scan callback, so the file
 * stays until the scan completes.
 */
package com.example.talkingparrot.activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.thequeeninc.talkingparrot2019.R;

import java.io.File;

/**
 * Shows the screenshot whose GenericFileProvider uri comes as the extra "PATH", and deletes it.
 */
public class ScreenShotActivity extends Activity implements View.OnClickListener {
	private File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_shot);
		Uri uri = Uri.parse(getIntent().getStringExtra("PATH"));
		((ImageView) findViewById(R.id.ivScreenShot)).setImageURI(uri);
		// GenericFileProvider serves the talking_parrot folder by file name.
		file = new File(new File(Environment.getExternalStorageDirectory(), "talking_parrot"), uri.getLastPathSegment());
		findViewById(R.id.btnDelete).setOnClickListener(this);
	}

	/**
	 * Delete: once the media scanner has the file, ScanCompletedListener removes it.
	 */
	@Override
	public void onClick(View v) {
		MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null,
				new ScanCompletedListener(this, this, file));
	}
}
