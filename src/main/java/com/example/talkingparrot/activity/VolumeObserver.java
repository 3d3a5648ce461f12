/*
 * Content observer that keeps the music volume in step with the parrot's chosen stream. Changes
 * reported with selfChange true are ignored; any other change makes the parrot's VolumeSyncer copy
 * the volume again.
 */
package com.example.talkingparrot.activity;

import android.database.ContentObserver;
import android.os.Handler;

public class VolumeObserver extends ContentObserver {
    final TalkingParrot parrot;

    public VolumeObserver(TalkingParrot parrot, Handler handler) {
        super(handler);
        this.parrot = parrot;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (!selfChange) {
            parrot.volumeSyncer.syncVolume();
        }
    }
}
