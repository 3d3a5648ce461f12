/*
 * Plays the dance track for the tapped row of a music list. Positions 0 to 6 map to R.raw.dance
 * and dance1 to dance6, in the same order TalkingParrot uses for the stored key_change_music
 * value. Each tap records the position in the list's selectedIndex, stops and drops any player the
 * list already holds, then starts a new SoundPlayer on the list, so only one track plays at a
 * time.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.talkingparrot.SoundPlayer;
import com.thequeeninc.talkingparrot2019.R;

class DanceMusicClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning list; its player and selectedIndex fields are read and replaced on every handled tap.
     */
    final DanceMusicList musicList;

    DanceMusicClickListener(DanceMusicList danceMusicList) {
        musicList = danceMusicList;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Every branch repeats the same steps with a different raw resource. A position above 6
        // matches none of them, so the current track keeps playing and selectedIndex is left
        // unchanged.
        if (position == 0) {
            musicList.selectedIndex = position;
            // Stopping before replacing keeps the old track from overlapping the new one; a null
            // player, as on the first tap, just means nothing was playing yet.
            if (musicList.player != null) {
                musicList.player.stop();
                musicList.player = null;
            }
            musicList.player = new SoundPlayer(musicList, R.raw.dance);
            musicList.player.play();
        } else if (position == 1) {
            musicList.selectedIndex = position;
            if (musicList.player != null) {
                musicList.player.stop();
                musicList.player = null;
            }
            musicList.player = new SoundPlayer(musicList, R.raw.dance1);
            musicList.player.play();
        } else if (position == 2) {
            musicList.selectedIndex = position;
            if (musicList.player != null) {
                musicList.player.stop();
                musicList.player = null;
            }
            musicList.player = new SoundPlayer(musicList, R.raw.dance2);
            musicList.player.play();
        } else if (position == 3) {
            musicList.selectedIndex = position;
            if (musicList.player != null) {
                musicList.player.stop();
                musicList.player = null;
            }
            musicList.player = new SoundPlayer(musicList, R.raw.dance3);
            musicList.player.play();
        } else if (position == 4) {
            musicList.selectedIndex = position;
            if (musicList.player != null) {
                musicList.player.stop();
                musicList.player = null;
            }
            musicList.player = new SoundPlayer(musicList, R.raw.dance4);
            musicList.player.play();
        } else if (position == 5) {
            musicList.selectedIndex = position;
            if (musicList.player != null) {
                musicList.player.stop();
                musicList.player = null;
            }
            musicList.player = new SoundPlayer(musicList, R.raw.dance5);
            musicList.player.play();
        } else if (position == 6) {
            musicList.selectedIndex = position;
            if (musicList.player != null) {
                musicList.player.stop();
                musicList.player = null;
            }
            musicList.player = new SoundPlayer(musicList, R.raw.dance6);
            musicList.player.play();
        }
    }
}
