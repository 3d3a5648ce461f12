package com.example.talkingparrot.activity;

/**
 * Saves the given stream's volume as music_stream_volume and copies it onto stream 3,
 * STREAM_MUSIC.
 */
class VolumeSyncer {
    final TalkingParrot parrot;
    private int streamType;

    public VolumeSyncer(TalkingParrot parrot, int streamType) {
        this.parrot = parrot;
        this.streamType = streamType;
        parrot.settings.putInt("music_stream_volume", parrot.audioManager.getStreamVolume(this.streamType));
        parrot.audioManager.setStreamVolume(3, parrot.audioManager.getStreamVolume(this.streamType), 0);
        syncVolume();
    }

    /**
     * Flag 0 changes the volume without showing the system volume panel.
     */
    public void syncVolume() {
        parrot.settings.putInt("music_stream_volume", parrot.audioManager.getStreamVolume(streamType));
        parrot.audioManager.setStreamVolume(3, parrot.audioManager.getStreamVolume(streamType), 0);
    }
}
