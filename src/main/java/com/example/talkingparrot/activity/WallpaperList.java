/*
 * Lets the user pick one of six backgrounds from a grid and store the choice under the pos
 * preference that TalkingParrot reads. onCreate binds views, then sets up the toolbar, which also
 * creates settings, then the grid. The grid opens with the saved position passed to the adapter
 * and sends taps to WallpaperItemClickListener. The save action writes selectedPosition and starts
 * TalkingParrot; back and the Up arrow show a confirmation dialog instead of leaving directly.
 */
package com.example.talkingparrot.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.example.talkingparrot.adapter.ImageGridAdapter;
import com.example.talkingparrot.utils.PreferenceStore;
import com.thequeeninc.talkingparrot2019.R;

public class WallpaperList extends AppCompatActivity {
	private Toolbar toolbar;
	GridView gridView;
	PreferenceStore settings;
	int savedPosition, selectedPosition;
	/**
	 * Parallel to wallpaperIds; index i is the value stored under pos, so both arrays must keep
	 * the length and order of TalkingParrot's wal1 to wal6 branches.
	 */
	String [] backgroundNames ={"background 1","background 2","background 3","background 4",
			"background 5","background 6"};
	static int [] wallpaperIds ={R.drawable.wal1,R.drawable.wal2,R.drawable.wal3,R.drawable.wal4,
			R.drawable.wal5,R.drawable.wal6};
	ImageGridAdapter adapter;

	private void bindViews(){
		toolbar =(Toolbar)findViewById(R.id.toolbarSelectWallPaper);
		gridView =(GridView)findViewById(R.id.gvListWallpaper);
	}

	@SuppressLint("NewApi")
	private void setupToolbar(){
		setSupportActionBar(toolbar);
		setTitle(R.string.select_background);
		// setStatusBarColor exists only from API 21, hence the version check.
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
			Window window =getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Drawable drawable =getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
		drawable.setColorFilter(Color.parseColor("#FFFFFF"),PorterDuff.Mode.SRC_ATOP);
		getSupportActionBar().setHomeAsUpIndicator(drawable);
		toolbar.setTitleTextColor(Color.WHITE);
		// settings is created here, so setupGrid must run after this method.
		settings =PreferenceStore.from(this);
	}

	private void setupGrid() {
		savedPosition = settings.getInt("pos", 0);
		// Both fields start from pos, with a default of 0; savedPosition is what the adapter
		// receives as the current choice.
		selectedPosition = savedPosition;
		gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
		adapter = new ImageGridAdapter(this, backgroundNames, wallpaperIds, savedPosition);
		gridView.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder  builderSingle = new AlertDialog.Builder(WallpaperList.this,R.style.MyAlertDialogAppCompatStyle);
		builderSingle.setTitle("Back");
		builderSingle.setMessage(R.string.are_you_sure_you_want_to_back_without_confirm_);
		builderSingle.setPositiveButton(R.string.ok,new WallpaperOkListener(this));
		builderSingle.setNegativeButton(R.string.cancel,new WallpaperCancelListener(this));

		AlertDialog builder =builderSingle.create();
		WindowManager.LayoutParams wmlp =builder.getWindow().getAttributes();
		wmlp.windowAnimations =R.style.FileDialogAnimation;

		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_list);
		bindViews();
		setupToolbar();
		setupGrid();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wallpaper_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id =item.getItemId();
		// The Up arrow goes through the same confirmation as back.
		if(id==android.R.id.home){
			onBackPressed();
			return true;
		}
		if (id == R.id.action_set_sound) {
			// selectedPosition is the saved choice until a cell is tapped.
			settings.putInt("pos",selectedPosition);
			Intent intent = new Intent(this, TalkingParrot.class);
			// A TalkingParrot created from this intent reads the new pos in its initSettings and
			// sets the matching background.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		// After saving, control still falls through to the superclass, and its result is returned.
		return super.onOptionsItemSelected(item);
	}
}
