/*
 * Builds a two-cell grid of parrot pictures, marking the stored index (0 when unset), and keeps
 * the working choice in selectedPosition. Only the set menu action writes that field back before
 * opening TalkingParrot. Back asks first and hands OK and Cancel to separate listener classes.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.GridView;

import com.example.talkingparrot.adapter.ImageGridAdapter;
import com.example.talkingparrot.utils.PreferenceStore;
import com.thequeeninc.talkingparrot2019.R;

/**
 * Lets the user pick one of the two parrots. The chosen index is saved under
 * "pos_selected_parrot", which TalkingParrot reads.
 */
public class ParrotImageActivity extends AppCompatActivity {
	String[] parrotNames = { "parrot 1", "parrot 2" };
	/**
	 * The grid's cell count comes from this array's length, so parrotNames must have at least as
	 * many entries.
	 */
	static int[] parrotImageIds = { R.drawable.listen, R.drawable.listen2 };
	PreferenceStore prefs;
	GridView gridView;
	ImageGridAdapter adapter;
	int selectedPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_list);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbarSelectWallPaper));
		prefs = PreferenceStore.from(this);
		gridView = (GridView) findViewById(R.id.gvListWallpaper);
		gridView.setOnItemClickListener(new ParrotImageItemClickListener(this));
		// Read once here and given to the adapter, so the marked cell starts at the stored parrot.
		selectedPosition = prefs.getInt("pos_selected_parrot", 0);
		adapter = new ImageGridAdapter(this, parrotNames, parrotImageIds, selectedPosition);
		gridView.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(this, R.style.MyAlertDialogAppCompatStyle);
		builderSingle.setTitle("Back");
		builderSingle.setMessage(R.string.are_you_sure_you_want_to_back_without_confirm_);
		builderSingle.setPositiveButton(R.string.ok, new ParrotImageOkListener(this));
		builderSingle.setNegativeButton(R.string.cancel, new ParrotImageCancelListener(this));
		AlertDialog builder = builderSingle.create();
		WindowManager.LayoutParams wmlp = builder.getWindow().getAttributes();
		wmlp.windowAnimations = R.style.FileDialogAnimation;
		builder.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wallpaper_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_set_sound) {
			// Stores whatever selectedPosition holds now; with no tap since onCreate that is the
			// value just read, so the stored choice stays the same.
			prefs.putInt("pos_selected_parrot", selectedPosition);
			startActivity(new Intent(this, TalkingParrot.class));
			// finish removes the picker, so Back from TalkingParrot does not come back to it.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
