/*
 * Plays back the last captured speech on a background thread. It reads 16-bit samples from
 * tempRecording, which RecordingTask wrote with writeShort, and streams them to an AudioTrack at
 * playbackRate rather than the capture sampleRate. When the file runs out or playbackEnabled turns
 * false, it sets createdTime, clears TalkingParrot.isSpeaking and sets pendingUpdate.
 * RecordingTask then resumes listening after its one-second wait, and ParrotRefreshHandler returns
 * to the blank frame.
 */
package com.example.talkingparrot.activity;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;

class PlaybackTask extends AsyncTask<Void, Void, Void> {
    final TalkingParrot parrot;

    PlaybackTask(TalkingParrot parrot) {
        this.parrot = parrot;
    }

    protected Void runPlayback(Void... params) {
        return playRecording(params);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runPlayback(params);
    }

    protected Void playRecording(Void... params) {
        try {
            // The read block is a quarter of the minimum buffer size; for example, 4096 gives 1024
            // shorts per write.
            int bufferSize = AudioTrack.getMinBufferSize(this.parrot.playbackRate, this.parrot.channelConfig, this.parrot.audioFormat);
            short[] audioData = new short[(bufferSize / 4)];
            DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(this.parrot.tempRecording)));
            // In MODE_STREAM, samples are fed with write() as they are read.
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, this.parrot.playbackRate, this.parrot.channelConfig, this.parrot.audioFormat, bufferSize, AudioTrack.MODE_STREAM);
            track.play();
            // Clearing playbackEnabled stops the loop after the current block, and the track is
            // still stopped and released below.
            while (dis.available() > 0 && this.parrot.playbackEnabled) {
                int index;
                for (index = 0; dis.available() > 0 && index < audioData.length; index++) {
                    audioData[index] = dis.readShort();
                }
                // The last block is usually short: only the samples read in this pass are written.
                track.write(audioData, 0, index);
                this.parrot.nowTime = System.currentTimeMillis();
            }
            try {
                dis.close();
            } catch (Exception e) {
            }
            // RecordingTask skips microphone reads until 1000 ms have passed since this time.
            this.parrot.createdTime = System.currentTimeMillis();
            try {
                Thread.sleep(100);
            } catch (Exception e2) {
            }
            TalkingParrot.isSpeaking = false;
            this.parrot.pendingUpdate = true;
            track.stop();
            track.release();
        } catch (Throwable th) {
        }
        return null;
    }
}
