/*
 * Keeps STREAM_MUSIC at the volume of one chosen stream and records that volume in settings.
 * VolumeObserver calls syncVolume for each change it is notified of.
 */
package com.example.talkingparrot.activity;

import android.media.AudioManager;

/**
 * Saves the given stream's volume as music_stream_volume and copies it onto STREAM_MUSIC.
 */
class VolumeSyncer {
    final TalkingParrot parrot;
    /**
     * streamType is the source stream read on every sync.
     */
    private int streamType;

    public VolumeSyncer(TalkingParrot parrot, int streamType) {
        this.parrot = parrot;
        this.streamType = streamType;
        parrot.settings.putInt("music_stream_volume", parrot.audioManager.getStreamVolume(this.streamType));
        // Flag 0 sets the volume without showing the volume panel or playing a sound.
        parrot.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, parrot.audioManager.getStreamVolume(this.streamType), 0);
        syncVolume();
    }

    public void syncVolume() {
        parrot.settings.putInt("music_stream_volume", parrot.audioManager.getStreamVolume(streamType));
        parrot.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, parrot.audioManager.getStreamVolume(streamType), 0);
    }
}
