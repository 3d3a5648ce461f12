/*
 * Runs the microphone loop that lets the parrot repeat what it hears. It opens an AudioRecord,
 * using findSampleRate when the first setup throws an Exception, and then reads one buffer per
 * pass while recording is true. Each reading's level is compared with a calibrated noise baseline.
 * A jump above the baseline opens tempRecording and starts writing samples. A quick drop abandons
 * the take, while two quiet passes with no loud pass between them close it and start PlaybackTask.
 * The loop sleeps a second whenever the parrot is busy, and the recorder is stopped and released
 * once recording turns false.
 */
package com.example.talkingparrot.activity;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;

class RecordingTask extends AsyncTask<Void, Void, Void> {
    final TalkingParrot parrot;

    RecordingTask(TalkingParrot parrot) {
        this.parrot = parrot;
    }

    protected Void runRecording(Void... params) {
        return recordAudio(params);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runRecording(params);
    }

    @SuppressLint("NewApi")
    protected Void recordAudio(Void... params) {
        int minBufferSize = 0;
        try {
            // This same minBufferSize sets the AudioRecord buffer, the audioData length and every
            // read() request.
            minBufferSize = AudioRecord.getMinBufferSize(this.parrot.sampleRate, this.parrot.channelConfig, this.parrot.audioFormat);
            this.parrot.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, this.parrot.sampleRate, this.parrot.channelConfig, this.parrot.audioFormat, minBufferSize);
        } catch (Exception e) {
            // Retry with a sample rate the device supports
            this.parrot.sampleRate = this.parrot.findSampleRate();
            // The rate from findSampleRate is already stored on the parrot, so this size and the
            // new recorder both use it.
            minBufferSize = AudioRecord.getMinBufferSize(this.parrot.sampleRate, this.parrot.channelConfig, this.parrot.audioFormat);
            this.parrot.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, this.parrot.sampleRate, this.parrot.channelConfig, this.parrot.audioFormat, minBufferSize);
        } catch (Throwable th) {
        }
        // The buffer is reused by every read. read() returns how many samples it filled, and only
        // that many are written to the file.
        short[] audioData = new short[minBufferSize];
        // Capture starts once here. The activity listeners stop this recorder and
        // ParrotResetClickListener restarts it while the loop keeps running.
        this.parrot.audioRecord.startRecording();
        // output lives across passes: it is opened when speech starts and closed when the take
        // ends, when it is abandoned, or when the loop exits.
        DataOutputStream output = null;
        // BitmapLoadTask sets recording true before this task runs; clearing it ends the loop.
        while (this.parrot.recording) {
            // The microphone is read only while the parrot is not speaking, hurt, dancing or
            // talking. It must also be at least 1000 ms after both createdTime, which PlaybackTask
            // sets when playback ends, and the static startTime; otherwise the pass sleeps one
            // second.
            if (!TalkingParrot.isSpeaking && !TalkingParrot.isHurt && !TalkingParrot.isDancing && !TalkingParrot.isTalking
                    && System.currentTimeMillis() - this.parrot.createdTime >= 1000
                    && System.currentTimeMillis() - TalkingParrot.startTime >= 1000) {
                int read = this.parrot.audioRecord.read(audioData, 0, minBufferSize);
                // computeDecibels turns the samples read into a level that is then compared with
                // noiseLevel.
                int decibels = this.parrot.computeDecibels(audioData, read);
                // noiseLevel 0 means there is no baseline yet. Five readings are averaged, e.g.
                // -40, -42, -38, -40, -40 sum to -200, giving -40.
                if (this.parrot.noiseLevel == 0) {
                    // Calibrate the background noise level from several readings
                    for (int j = 0; j < 5; j++) {
                        // Only the buffer from the last of these five reads is measured; it
                        // becomes the first term of the sum below.
                        read = this.parrot.audioRecord.read(audioData, 0, minBufferSize);
                    }
                    int sum = this.parrot.computeDecibels(audioData, read)
                            + this.parrot.computeDecibels(audioData, this.parrot.audioRecord.read(audioData, 0, minBufferSize))
                            + this.parrot.computeDecibels(audioData, this.parrot.audioRecord.read(audioData, 0, minBufferSize))
                            + this.parrot.computeDecibels(audioData, this.parrot.audioRecord.read(audioData, 0, minBufferSize));
                    read = this.parrot.audioRecord.read(audioData, 0, minBufferSize);
                    // Integer division truncates toward zero, so a sum of -201 gives -40.
                    decibels = (sum + this.parrot.computeDecibels(audioData, read)) / 5;
                    // The average replaces the baseline only if it is below the current noiseLevel
                    // and above -100. Otherwise noiseLevel stays 0 and calibration runs again on
                    // the next pass.
                    if (this.parrot.noiseLevel > decibels && decibels > -100) {
                        this.parrot.noiseLevel = decibels;
                    }
                }
                // i is the distance from the baseline. For example, a reading of -25 against a
                // noiseLevel of -40 gives 15, which is above the start threshold of 14. While
                // noiseLevel is still 0, i is just the magnitude of the reading.
                int i = Math.abs(decibels - this.parrot.noiseLevel);
                if (!TalkingParrot.isDancing && !TalkingParrot.isHurt) {
                    // num is non-null only on the pass that opened the take; this keeps
                    // speechJustStarted true through the writing step below.
                    Integer num = null;
                    // Loud enough: start capturing speech
                    if (!TalkingParrot.isHoldingFrame && i > 14) {
                        TalkingParrot.isHoldingFrame = true;
                        this.parrot.speechPaused = false;
                        this.parrot.speechJustStarted = true;
                        num = Integer.valueOf(1);
                        try {
                            // Each take truncates and rewrites tempRecording, which PlaybackTask
                            // reads afterwards.
                            output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(this.parrot.tempRecording)));
                        } catch (Exception e3) {
                        }
                    }
                    // Sound dropped right after it started: discard the capture
                    if (this.parrot.speechJustStarted && i < 10) {
                        TalkingParrot.isHoldingFrame = false;
                        this.parrot.speechJustStarted = false;
                        try {
                            output.close();
                        } catch (Exception e4) {
                        }
                        // pendingUpdate and the message together make ParrotRefreshHandler draw
                        // the blank frame in place of the listen frame.
                        this.parrot.pendingUpdate = true;
                        this.parrot.uiHandler.sendMessage(this.parrot.uiHandler.obtainMessage());
                        // continue skips the nowTime update at the end of the pass.
                        continue;
                    }
                    // On the opening pass, the samples that crossed 14 also pass this check, so
                    // they are the first ones written.
                    if (TalkingParrot.isHoldingFrame && i > 12) {
                        if (num == null) {
                            this.parrot.speechJustStarted = false;
                        }
                        // Sound is back, so a pause has to start again before the capture ends.
                        this.parrot.speechPaused = false;
                        for (int k = 0; k < read; k++) {
                            try {
                                output.writeShort(audioData[k]);
                            } catch (Exception e5) {
                            }
                        }
                    }
                    // Speech ended: play the capture back
                    if (this.parrot.speechPaused && TalkingParrot.isHoldingFrame && i < 10) {
                        // The first quiet pass after capture only sets speechPaused; a quiet pass
                        // with no loud pass since ends the capture here.
                        TalkingParrot.isHoldingFrame = false;
                        try {
                            output.close();
                        } catch (Exception e6) {
                        }
                        // isSpeaking is set before PlaybackTask starts, so the next pass already
                        // skips the microphone and the handler shows talk frames.
                        TalkingParrot.isSpeaking = true;
                        PlaybackTask playbackTask = new PlaybackTask(this.parrot);
                        // On newer platforms execute() runs tasks one at a time on a single
                        // thread, and this task's doInBackground is still looping. The thread pool
                        // lets playback run alongside it.
                        if (Build.VERSION.SDK_INT > 11) {
                            playbackTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            playbackTask.execute(new Void[0]);
                        }
                    } else if (TalkingParrot.isHoldingFrame && i < 10) {
                        this.parrot.speechPaused = true;
                    }
                    // nowTime marks the last pass that ran the speech logic.
                    this.parrot.nowTime = System.currentTimeMillis();
                }
                continue;
            }
            // This is reached only when the guard above fails; the one-second sleep keeps the loop
            // from spinning while the parrot is busy.
            try {
                Thread.sleep(1000);
            } catch (Throwable th) {
            }
        }
        // A capture cut off by clearing recording is closed here, so what it wrote reaches the file.
        try {
            output.close();
        } catch (Exception e7) {
        }
        // stop and release free the microphone once the loop has ended.
        this.parrot.audioRecord.stop();
        this.parrot.audioRecord.release();
        return null;
    }
}
