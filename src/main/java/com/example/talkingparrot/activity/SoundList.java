/*
 * Shows soundNames as a single-choice list, loads selectedIndex from preferenceKey (0 when unset)
 * and, on the set action, writes selectedIndex back and opens TalkingParrot. Subclasses change the
 * names, the key and the click handling through these fields and through createItemClickListener,
 * which onCreate calls.
 */
package com.example.talkingparrot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.talkingparrot.utils.PreferenceStore;
import com.thequeeninc.talkingparrot2019.R;

/**
 * Lets the user pick the cry. Row i is stored as key_change_sound i, which ParrotTouchListener
 * reads.
 */
public class SoundList extends AppCompatActivity {
	int selectedIndex;
	String[] soundNames = { "cry 1", "cry 2", "cry 3", "cry 4", "cry 5", "cry 6", "cry 7", "cry 8", "cry 9",
			"cry 10" };
	String preferenceKey = "key_change_sound";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sound_list);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbarSoundList));
		ListView listView = (ListView) findViewById(R.id.lvSoundList);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, soundNames));
		listView.setOnItemClickListener(createItemClickListener());
		// Loaded after the adapter is set. The set action stores this value even if no row was
		// tapped, so an untapped set keeps the old choice.
		selectedIndex = PreferenceStore.from(this).getInt(preferenceKey, 0);
	}

	/**
	 * DanceMusicList overrides this; onCreate calls it once when it wires the list.
	 */
	AdapterView.OnItemClickListener createItemClickListener() {
		return new SoundSelectListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wallpaper_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_set_sound) {
			// PreferenceStore.from makes a fresh wrapper over the same default preferences, so no
			// field has to hold one.
			PreferenceStore.from(this).putInt(preferenceKey, selectedIndex);
			startActivity(new Intent(this, TalkingParrot.class));
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
