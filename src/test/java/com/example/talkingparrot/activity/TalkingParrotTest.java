/*
 * Exercises the parrot screen end to end under Robolectric, using a scripted microphone and a
 * recording AudioTrack shadow. The microphone script feeds amplitudes to the app's listening loop,
 * and the shadow keeps every sample played back. Together they show what the app captured, what it
 * discarded and what it spoke. Other tests drive touch, accelerometer events, action buttons,
 * settings, volume, screen broadcasts, leaving and screenshots. Each checks visible frames,
 * MediaPlayer state through TestHost and stored preferences. Static state on TalkingParrot and the
 * shared audio fields are reset before every test, because they outlive a single activity.
 */
package com.example.talkingparrot.activity;

import static com.example.talkingparrot.activity.TestHost.idle;
import static com.example.talkingparrot.activity.TestHost.playing;
import static com.example.talkingparrot.activity.TestHost.sleep;
import static com.example.talkingparrot.activity.TestHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.talkingparrot.PowerButtonService;
import com.example.talkingparrot.utils.PreferenceStore;
import com.thequeeninc.talkingparrot2019.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TalkingParrotTest.PlayedAudioTrack.class)
public class TalkingParrotTest {
    /**
     * QUIET and LOUD are the two amplitudes the scripts are built from; only LOUD reads are
     * expected to end up in a capture.
     */
    private static final short QUIET = 100, LOUD = 8000;
    /** Microphone amplitude for each read in turn; the last one repeats. */
    private static volatile short[] microphone = { QUIET };
    /**
     * Counts microphone reads across threads; it picks the script entry and lets tests wait until
     * listening has gone on or resumed.
     */
    private static volatile int reads;

    /** Keeps what the parrot's AudioTrack is given, taking a little time per block as a speaker would. */
    @Implements(AudioTrack.class)
    public static class PlayedAudioTrack extends ShadowAudioTrack {
        static final List<Short> played = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            for (int i = 0; i < size; i++) {
                played.add(data[offset + i]);
            }
            sleep(10);
            return size;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = PreferenceStore.from(app);
    private ActivityController<TalkingParrot> controller;
    private TalkingParrot parrot;
    private Sensor accelerometer;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // These flags and the frame index are static, so they would otherwise carry over from an
        // earlier test.
        TalkingParrot.isSpeaking = TalkingParrot.isHurt = TalkingParrot.isDancing = false;
        TalkingParrot.isHoldingFrame = TalkingParrot.isInjured = TalkingParrot.isSpeakingTriggered = false;
        TalkingParrot.frameIndex = 0;
        PlayedAudioTrack.played.clear();
        TestHost.install();
        microphone = new short[] { QUIET };
        reads = 0;
        // Every AudioRecord the app creates reads from this source. The source ignores the record
        // and replays the shared script.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Math.min holds the index at the script's last entry. With a 16-entry script,
                // reads 0 to 14 follow it and every later read repeats entry 15.
                short level = microphone[Math.min(reads++, microphone.length - 1)];
                for (int i = 0; i < size; i++) {
                    // Alternating +level and -level gives each buffer a steady amplitude of
                    // exactly level, whatever the buffer size.
                    data[offset + i] = (short) (i % 2 == 0 ? level : -level);
                }
                sleep(5);
                return size;
            }
        });
        // The shadow SensorManager offers only the sensors added here, so the app can only find
        // and register for an accelerometer because of this.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Destroying the screen stops its listening and timers before the next test resets the
            // shared statics.
            controller.pause().stop().destroy();
        }
        // Calls Glide's private static tearDown so its process-wide instance does not outlive this
        // test's application.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Opens the parrot screen and waits until it listens. */
    private void start() {
        controller = Robolectric.buildActivity(TalkingParrot.class).setup();
        parrot = controller.get();
        // setup() can return before the recorder is recording, so this polls until the app is
        // actually listening.
        waitFor(() -> parrot.audioRecord != null
                && parrot.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING);
    }

    /**
     * Builds a microphone script of firstCount copies of first followed by rest. For example,
     * amplitudes(QUIET, 12, LOUD, LOUD, LOUD, QUIET) gives 16 entries: twelve QUIET, three LOUD
     * and a final QUIET that then repeats.
     */
    private static short[] amplitudes(short first, int firstCount, short... rest) {
        short[] script = new short[firstCount + rest.length];
        Arrays.fill(script, 0, firstCount, first);
        System.arraycopy(rest, 0, script, firstCount, rest.length);
        return script;
    }

    private Bitmap shownFrame() {
        Drawable drawable = parrot.parrotImage.getDrawable();
        // Returns null when the image holds no BitmapDrawable, so comparisons with frame bitmaps
        // simply fail rather than throw.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private void shake(float value) {
        // The same value goes on all three axes, so a step from a to b changes the summed reading
        // by 3 × (b − a).
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { value, value, value }).build());
    }

    private void click(int id) {
        parrot.findViewById(id).performClick();
        idle();
    }

    @Test
    public void talkBack_capturesTheLoudStretchAndPlaysItBackWithTalkingFrames() throws IOException {
        // Twelve quiet reads come first, before anything loud, and three loud reads follow them.
        microphone = amplitudes(QUIET, 12, LOUD, LOUD, LOUD, QUIET);
        start();
        waitFor(() -> TalkingParrot.isSpeaking);
        List<Bitmap> talkFrames = Arrays.asList(TalkingParrot.talkBitmaps);
        boolean talkFrameShown = false;
        // Polls for up to 500 × 20 ms while speech lasts, idling the main looper so frame changes
        // posted by the talk timer get applied.
        for (int i = 0; i < 500 && TalkingParrot.isSpeaking; i++) {
            idle();
            // Index 0 is not counted, so only a frame the talk cycle moved on to proves talking
            // frames were shown.
            talkFrameShown |= talkFrames.indexOf(shownFrame()) > 0;
            sleep(20);
        }
        assertFalse(TalkingParrot.isSpeaking);
        assertTrue(talkFrameShown);

        // Only the three LOUD reads are expected in the capture. Each read fills one minimum
        // buffer of 16-bit samples, so the file holds twice that many bytes.
        int samples = 3 * AudioRecord.getMinBufferSize(parrot.sampleRate, parrot.channelConfig, parrot.audioFormat);
        assertEquals(2L * samples, parrot.tempRecording.length());
        try (DataInputStream in = new DataInputStream(new FileInputStream(parrot.tempRecording))) {
            for (int i = 0; i < samples; i++) {
                // DataInputStream reads big-endian shorts, so this also fixes the byte order the
                // recording is expected to be written in.
                short sample = in.readShort();
                assertEquals(LOUD, Math.abs(sample));
                // The played samples must match the file one for one from the start, so nothing
                // may be played before the captured audio.
                assertEquals(sample, (short) PlayedAudioTrack.played.get(i));
            }
        }
        int readsAfterPlayback = reads;
        // Reads growing again after playback shows the app went back to listening.
        waitFor(() -> reads > readsAfterPlayback);
    }

    @Test
    public void recording_calibratesOnTheBackgroundAndDiscardsWhatIsNotLoudEnoughOrTooShort() {
        // -30 dB background; then 12 dB above it, which is not enough to start a capture; then a
        // single loud read, which starts one that the next quiet read discards.
        microphone = amplitudes((short) 1000, 12, (short) 3981, (short) 3981, (short) 3981, LOUD, (short) 1000);
        start();
        // More than 30 reads runs well past the 17-entry script, so calibration, the rejected
        // stretch and the discarded capture have all happened.
        waitFor(() -> reads > 30);
        assertEquals(-30, parrot.noiseLevel);
        assertFalse(TalkingParrot.isHoldingFrame);
        // A file of one buffer shows the single loud read was written before the following quiet
        // read cut the capture short.
        assertEquals(2L * AudioRecord.getMinBufferSize(parrot.sampleRate, parrot.channelConfig, parrot.audioFormat),
                parrot.tempRecording.length());
        // The wait gives any playback time to start, so an empty played list shows the short
        // capture was really dropped.
        sleep(300);
        assertTrue(PlayedAudioTrack.played.isEmpty());
        assertFalse(TalkingParrot.isSpeaking);
    }

    @Test
    public void touch_playsTheHurtFramesAndTheCryPickedInSettings() {
        // Cry 3 is chosen here and the test expects R.raw.cry3, so the stored number is used
        // directly as the cry.
        prefs.putInt("key_change_sound", 3);
        start();
        // The touch is dispatched to the still parrot image, and the hurt flag and cry must
        // already be set when dispatch returns.
        parrot.parrotImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(TalkingParrot.isHurt);
        assertTrue(playing(R.raw.cry3));
        waitFor(() -> Arrays.asList(parrot.hurtBitmaps).contains(shownFrame()));
    }

    @Test
    public void shake_dancesToTheMusicPickedInSettings() {
        prefs.putInt("key_change_music", 2);
        start();
        // Two readings 150 ms apart change the sum by 120. That is a rate the shake check below
        // treats as a shake.
        shake(0);
        sleep(150);
        shake(40);
        assertTrue(TalkingParrot.isDancing);
        assertTrue(playing(R.raw.dance2));
        // Waiting for frame 1 and then frame 0 shows the dance alternates between its two frames
        // instead of freezing on one.
        waitFor(() -> shownFrame() == parrot.danceBitmaps[1]);
        waitFor(() -> shownFrame() == parrot.danceBitmaps[0]);
    }

    @Test
    public void shake_needsAChangeOver1300PerTenSecondsSampledAtMost10TimesASecondAndShakeEnabledForMusic() {
        // With shaking turned off for music, a shake still starts the dance, but the dance music
        // is expected not to play.
        prefs.putBoolean("is_shake_enabled", false);
        start();
        shake(0);
        sleep(150);
        shake(4); // 12 in at least 150 ms: at most 800
        assertFalse(TalkingParrot.isDancing);
        sleep(10);
        // Only 10 ms after the previous sample, so this reading is ignored even though its change
        // alone would count as a shake.
        shake(44); // within 100 ms of the last sample: not read
        assertFalse(TalkingParrot.isDancing);
        sleep(150);
        shake(44); // 120 in 150 to 900 ms: over 1300
        assertTrue(TalkingParrot.isDancing);
        assertFalse(playing(R.raw.dance));
        waitFor(() -> TalkingParrot.frameIndex == 1);
        // After the first dance step, the still frame is expected to be the blank bitmap.
        idle();
        assertEquals(parrot.blankBitmap, shownFrame());
    }

    @Test
    public void frameCycles_talkLoopsHurtEndsAfterItsFramesDanceAfterNineCycles() {
        // Built only to create, with no resume, so no timers run and the timer tasks below are
        // stepped by hand.
        TalkingParrot created = Robolectric.buildActivity(TalkingParrot.class).create().get();
        // Four hurt frames make the hurt cycle end on the fourth run, as traced below.
        created.hurtBitmaps = new Bitmap[4];
        ParrotTalkTimerTask talk = new ParrotTalkTimerTask(created);
        TalkingParrot.isSpeaking = true;
        int[] talkIndexes = new int[5];
        for (int i = 0; i < talkIndexes.length; i++) {
            talk.run();
            talkIndexes[i] = TalkingParrot.frameIndex;
        }
        // Four talk frames make the index wrap: 1, 2, 3, then back to 0, and the cycle keeps
        // looping while speaking.
        assertArrayEquals(new int[] { 1, 2, 3, 0, 1 }, talkIndexes);
        TalkingParrot.isSpeaking = false;

        TalkingParrot.frameIndex = 0;
        TalkingParrot.isHurt = true;
        ParrotTouchTimerTask hurt = new ParrotTouchTimerTask(new ParrotTouchListener(created));
        for (int i = 0; i < 3; i++) {
            hurt.run();
        }
        assertTrue(TalkingParrot.isHurt);
        assertEquals(3, TalkingParrot.frameIndex);
        // The fourth run passes the last hurt frame, so it clears the hurt flag, resets the index
        // and flags a pending update.
        hurt.run();
        assertFalse(TalkingParrot.isHurt);
        assertEquals(0, TalkingParrot.frameIndex);
        assertTrue(created.pendingUpdate);

        created.pendingUpdate = false;
        // Starting the current player first lets the end of the dance be seen stopping it.
        created.currentPlayer.forcePlay();
        TalkingParrot.isDancing = true;
        ParrotDanceTimerTask dance = new ParrotDanceTimerTask(created);
        // Nine cycles of two dance frames take 18 runs, so the dance is still going after 17 runs
        // and ends on the 18th.
        for (int i = 0; i < 17; i++) {
            dance.run();
        }
        assertTrue(TalkingParrot.isDancing);
        assertTrue(playing(R.raw.dance));
        dance.run();
        assertFalse(TalkingParrot.isDancing);
        assertEquals(0, created.danceCycles);
        assertFalse(playing(R.raw.dance));
        assertTrue(created.pendingUpdate);
    }

    @Test
    public void actionButtons_showTheirClipPlayTheirSoundStopListeningAndStoreTheirFlag() {
        start();
        int[] buttons = { R.id.btninjured, R.id.btnsing, R.id.btnwork, R.id.btnread, R.id.btngitar, R.id.btneat,
                R.id.btncouple, R.id.btnfight };
        int[] sounds = { R.raw.hurt, R.raw.sing, R.raw.work, R.raw.read, R.raw.giutar, R.raw.eat, R.raw.couple,
                R.raw.fight };
        String[] flags = { "key_parrot_injured", "key_parrot_sing", "key_parrot_work", "key_parrot_read",
                "key_parrot_play_gitar", "key_parrot_eat", "key_parrot_couple", "key_parrot_fight" };
        for (int i = 0; i < buttons.length; i++) {
            // Clearing the drawable and restarting recording before each click lets the waits and
            // checks below see this button's own effect, not the previous one's.
            parrot.parrotGifView.setImageDrawable(null);
            parrot.audioRecord.startRecording();
            click(buttons[i]);
            waitFor(() -> parrot.parrotGifView.getDrawable() != null);
            assertEquals(View.GONE, parrot.parrotImage.getVisibility());
            assertEquals(View.VISIBLE, parrot.parrotGifView.getVisibility());
            assertEquals(AudioRecord.RECORDSTATE_STOPPED, parrot.audioRecord.getRecordingState());
            assertTrue(playing(sounds[i]));
            // Only the fight sound is expected to loop; every other action sound plays once.
            assertEquals(sounds[i] == R.raw.fight, TestHost.last(sounds[i]).isLooping());
            if (i > 0) {
                // Each action must stop the previous action's sound, and not only start its own.
                assertFalse(playing(sounds[i - 1]));
            }
            assertTrue(prefs.getBoolean(flags[i], false));
        }
    }

    @Test
    public void reset_bringsBackTheStillParrotAndListeningAndClearsEveryActionFlag() {
        start();
        for (String flag : new String[] { "key_parrot_injured", "key_parrot_sing", "key_parrot_work",
                "key_parrot_read", "key_parrot_play_gitar", "key_parrot_eat", "key_parrot_couple" }) {
            prefs.putBoolean(flag, true);
        }
        click(R.id.btnfight);
        click(R.id.btnspeaking);
        assertEquals(View.VISIBLE, parrot.parrotImage.getVisibility());
        assertEquals(View.GONE, parrot.parrotGifView.getVisibility());
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, parrot.audioRecord.getRecordingState());
        assertNull(parrot.speakingPlayer);
        assertFalse(playing(R.raw.fight));
        for (String flag : new String[] { "key_parrot_injured", "key_parrot_sing", "key_parrot_work",
                "key_parrot_read", "key_parrot_play_gitar", "key_parrot_eat", "key_parrot_couple", "key_parrot_fight" }) {
            // The default is true, so a flag that was removed fails this check just as one left
            // set would; reset must store false.
            assertFalse(flag, prefs.getBoolean(flag, true));
        }
    }

    @Test
    public void choicesFromSettings_setTheBackgroundTheParrotsFramesAndTheGifView() {
        // Background position 3 is expected to show wal4, and parrot choice 1 selects the talk11,
        // hurt11 and dance11 frame sets.
        prefs.putInt("pos", 3);
        prefs.putInt("pos_selected_parrot", 1);
        // A stored action flag makes the screen open with the gif view showing.
        prefs.putBoolean("key_parrot_read", true);
        start();
        assertEquals(R.drawable.wal4, shadowOf(parrot.findViewById(R.id.container_photo).getBackground()).getCreatedFromResId());
        assertArrayEquals(new int[] { R.drawable.talk11, R.drawable.talk12, R.drawable.talk13, R.drawable.talk14 },
                parrot.talkFrameIds);
        assertArrayEquals(new int[] { R.drawable.hurt11, R.drawable.hurt12 }, parrot.hurtFrameIds);
        assertArrayEquals(new int[] { R.drawable.dance11, R.drawable.dance13 }, parrot.danceFrameIds);
        assertEquals(R.drawable.listen2, shadowOf(parrot.listenBitmap).getCreatedFromResId());
        assertEquals(View.VISIBLE, parrot.parrotGifView.getVisibility());
    }

    @Test
    public void volume_changedByTheUserIsStoredAndAppliedBySoundPlayerUntilTheScreenIsDestroyed() {
        start();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Robolectric does not report volume changes by itself, so the change to Settings.System
        // is announced by hand to reach the app's observer.
        app.getContentResolver().notifyChange(android.provider.Settings.System.CONTENT_URI, null);
        idle();
        assertEquals(5, prefs.getInt("music_stream_volume", -1));
        // The volume is moved to 9 before Sing is played, so reading 5 afterwards proves the
        // stored volume was put back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        click(R.id.btnsing);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.pause().stop().destroy();
        controller = null;
        // After destroy, no observer may stay registered on Settings.System.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(android.provider.Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void screenOffAndOn_pauseSpeechAndBringBackTheStillParrot() {
        start();
        click(R.id.btnsing);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PowerButtonService.class.getName(), started.getComponent().getClassName());
        // Creating the service that the Sing click started registers its screen receivers, which
        // receive the broadcasts below.
        ServiceController<PowerButtonService> service = Robolectric.buildService(PowerButtonService.class, started).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(parrot.speakingPlayer);
        assertFalse(playing(R.raw.sing));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(View.VISIBLE, parrot.parrotImage.getVisibility());
        assertEquals(View.GONE, parrot.parrotGifView.getVisibility());
        service.destroy();
        // Destroying the service must unregister every receiver it added.
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void leaving_homeStopsSpeechAndRestoresTheParrotBackAlsoOpensTheMainMenu() {
        start();
        click(R.id.btnsing);
        // userLeaving delivers the user-leave hint, as pressing Home would, and that alone must
        // stop the sound and restore the still parrot.
        controller.userLeaving();
        assertFalse(playing(R.raw.sing));
        assertEquals(View.VISIBLE, parrot.parrotImage.getVisibility());
        assertEquals(View.GONE, parrot.parrotGifView.getVisibility());

        click(R.id.btnread);
        parrot.onBackPressed();
        assertFalse(playing(R.raw.read));
        assertNull(parrot.speakingPlayer);
        assertEquals(MainActivity.class.getName(), shadowOf(parrot).getNextStartedActivity().getComponent().getClassName());
        assertTrue(parrot.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot_savesAJpegFlashesAndOffersToOpenIt() throws IOException {
        start();
        click(R.id.btnsing);
        parrot.findViewById(R.id.btnscreenshot).performClick();
        assertEquals(View.VISIBLE, parrot.flashPanel.getVisibility());
        assertNull(parrot.speakingPlayer);
        File[] shots = new File(Environment.getExternalStorageDirectory(), "talking_parrot").listFiles();
        assertEquals(1, shots.length);
        try (FileInputStream in = new FileInputStream(shots[0])) {
            // Every JPEG begins with the bytes FF D8, so these two bytes show the saved file is a
            // JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The flash panel is expected to hide again within 300 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, parrot.flashPanel.getVisibility());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent open = shadowOf(parrot).getNextStartedActivity();
        assertEquals(ScreenShotActivity.class.getName(), open.getComponent().getClassName());
        // The screenshot screen receives the file as a content URI string from this FileProvider
        // authority, not as a plain path.
        assertEquals(FileProvider.getUriForFile(parrot, "com.example.talkingparrot.GenericFileProvider", shots[0]).toString(),
                open.getStringExtra("PATH"));
    }
}
