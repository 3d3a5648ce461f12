/*
 * Previews a cry sound when a row of the sound list is tapped. Rows 0 to 9 map to cry through
 * cry9: each stores the row in the list's selectedIndex and plays the sound through a new
 * SoundPlayer. Only one preview is kept at a time, since the previous player is stopped and
 * dropped before the next one is made. Taps on any other row do nothing and leave selectedIndex
 * and the current preview unchanged.
 */
package com.example.talkingparrot.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.talkingparrot.SoundPlayer;
import com.thequeeninc.talkingparrot2019.R;

class SoundSelectListener implements AdapterView.OnItemClickListener {
    /**
     * Holds the current preview player, which is replaced on every handled tap.
     */
    private SoundPlayer player;
    final SoundList list;
    SoundSelectListener(SoundList list) {
        this.list = list;
        // This first player gets no sound resource, and the first handled tap stops it before
        // making a real one.
        this.player = new SoundPlayer();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long value) {
        // The branches differ only in the raw resource. For example, a tap on row 3 sets
        // selectedIndex to 3, stops the old player and plays cry3.
        if (index == 0) {
            // selectedIndex is set before the player is built, so it keeps the new row even if
            // building or playing the sound throws.
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry);
            this.player.play();
        }
        else if (index == 1) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry1);
            this.player.play();
        }
        else if (index == 2) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry2);
            this.player.play();
        }
        else if (index == 3) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry3);
            this.player.play();
        }
        else if (index == 4) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry4);
            this.player.play();
        }
        else if (index == 5) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry5);
            this.player.play();
        }
        else if (index == 6) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry6);
            this.player.play();
        }
        else if (index == 7) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry7);
            this.player.play();
        }
        else if (index == 8) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry8);
            this.player.play();
        }
        else if (index == 9) {
            this.list.selectedIndex = index;
            if (this.player != null) {
                this.player.stop();
                this.player = null;
            }
            this.player = new SoundPlayer(this.list,R.raw.cry9);
            this.player.play();
        }
    }

}
