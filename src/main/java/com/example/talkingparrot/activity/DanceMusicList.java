/*
 * Reuses SoundList's screen with seven dance names, another preference key and its own click
 * listener; the constructor sets those fields before SoundList.onCreate reads them.
 */
package com.example.talkingparrot.activity;

import android.widget.AdapterView;

import com.example.talkingparrot.SoundPlayer;

/**
 * Lets the user pick the dance music. Row i is stored as key_change_music i, which TalkingParrot
 * reads.
 */
public class DanceMusicList extends SoundList {
	SoundPlayer player;

	public DanceMusicList() {
		soundNames = new String[] { "dance 1", "dance 2", "dance 3", "dance 4", "dance 5", "dance 6", "dance 7" };
		preferenceKey = "key_change_music";
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new DanceMusicClickListener(this);
	}
}
