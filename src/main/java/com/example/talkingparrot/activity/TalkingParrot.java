/*
 * Shows an animated parrot whose talking, hurt and dance frame sets, background and dance track
 * are chosen from stored preferences, and starts a dance when the device is shaken. onCreate binds
 * views, then reads settings, then attaches button listeners; this order matters because the later
 * steps use the bound views. onStart schedules the talk and dance timer tasks every 250 ms,
 * registers the accelerometer and reloads the frame bitmaps. The tasks update the static flags and
 * frameIndex and post messages to uiHandler. onStop cancels the timer, pauses music and recycles
 * the bitmaps.
 */
package com.example.talkingparrot.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.talkingparrot.MyApplication;
import com.example.talkingparrot.PlaybackListener;
import com.example.talkingparrot.PowerButtonService;
import com.example.talkingparrot.SoundPlayer;
import com.example.talkingparrot.utils.PreferenceStore;
import com.thequeeninc.talkingparrot2019.R;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Registered with MyApplication as its PlaybackListener in initSettings, so it receives the pause
 * and resume callbacks below.
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
@SuppressLint("ClickableViewAccessibility")
public class TalkingParrot extends Activity implements SensorEventListener, PlaybackListener {

	File tempRecording;
	AudioRecord audioRecord = null;
	private MyApplication app;
	/**
	 * Set true by both timer tasks together with a refresh message to uiHandler.
	 */
	boolean pendingUpdate = false;
	SoundPlayer cryPlayer;
	SoundPlayer currentPlayer;
	SoundPlayer speakingPlayer;

	Handler uiHandler = null;
	private Timer talkTimer;
	private Timer danceTimer;

	int[] talkFrameIds;
	int[] hurtFrameIds;
	int[] danceFrameIds;

	static Bitmap[] talkBitmaps;
	Bitmap listenBitmap;
	Bitmap[] hurtBitmaps;
	Bitmap[] danceBitmaps;
	Bitmap blankBitmap;

	int sampleRate = 11025;
	/**
	 * Integer half of sampleRate: 11025 / 2 gives 5512.
	 */
	int playbackRate = sampleRate / 2;

	int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;

	int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	boolean recording = false;
	boolean speechPaused = false;
	boolean speechJustStarted = false;

	/**
	 * Animation state kept in statics. The timer tasks read and write these on the Timer thread,
	 * while onSensorChanged uses them on the main thread; frameIndex indexes whichever frame set
	 * the active flag selects.
	 */
	static long startTime = System.currentTimeMillis();
	static boolean isTalking = false;
	static boolean isSpeaking = false;
	static boolean isSpeakingTriggered = false;
	static boolean isHurt = false;
	static boolean isDancing = false;
	static boolean isInjured = false;

	static int frameIndex = 0;
	static boolean isHoldingFrame = false;
	boolean isBusy = false;
	int recordState = 0;
	boolean isCancelled = false;
	ImageView parrotImage;
	ImageView parrotGifView;
	long createdTime = System.currentTimeMillis();

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private RelativeLayout containerLayout;
	private float shakeMagnitude;
	private float accelY;
	private float accelZ;
	private float accelX;
	private float prevZ;
	private float prevY;
	private float prevX;
	/**
	 * Starting at -1 makes the first sensor event pass the 100 ms throttle. Because diffTime is
	 * then huge and the previous values are still 0, that first magnitude comes out near zero.
	 */
	private long lastShakeTime = -1;
	long nowTime = -1;

	boolean playbackEnabled = true;
	boolean isActive = false;
	int noiseLevel = 0;
	boolean isLoading = true;

	private int backgroundPos;
	int danceCycles = 0;
	FrameLayout flashPanel;
	PreferenceStore settings;
	boolean isShakeEnabled;
	private Button screenshotButton;
	private Button resetButton;
	private Button injuredButton;
	private Button singButton, workButton, readButton, guitarButton, eatButton, coupleButton, fightButton;
	AudioManager audioManager;
	VolumeSyncer volumeSyncer;
	private VolumeObserver volumeObserver;

	// Returns the first sample rate the device accepts for recording, or -1 if none.
	final int findSampleRate() {
		int[] sampleRates = new int[] { 84100, 88200, 50400, 50000, 48000,
				47250, 44100, 44056, 37800, 32000, 22050, 16000, 11025, 8000 };

		// Rates are tried in array order, so the first one with a positive minimum buffer size
		// wins. For example, a device that rejects 84100, 88200 and 50400 but accepts 50000
		// returns 50000.
		for (int rate : sampleRates) {
			int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig,
					audioFormat);

			if (bufferSize != AudioRecord.ERROR
					&& bufferSize != AudioRecord.ERROR_BAD_VALUE
					&& bufferSize > 0) {
				return rate;
			}
		}

		return -1;

	}

	/**
	 * Needs bindViews to have run first; each listener is given this activity to act on.
	 */
	private void setButtonListeners() {
		screenshotButton.setOnClickListener(new ScreenshotClickListener(this));
		resetButton.setOnClickListener(new ParrotResetClickListener(this));
		injuredButton.setOnClickListener(new InjuredClickListener(this));
		singButton.setOnClickListener(new SingClickListener(this));
		workButton.setOnClickListener(new WorkClickListener(this));
		readButton.setOnClickListener(new ReadClickListener(this));
		guitarButton.setOnClickListener(new GuitarClickListener(this));
		eatButton.setOnClickListener(new EatClickListener(this));
		coupleButton.setOnClickListener(new CoupleClickListener(this));
		fightButton.setOnClickListener(new FightClickListener(this));
	}

	/**
	 * Reads preferences and sets up audio, the power-button service, the volume observer, frame
	 * sets, background, dance player and sensors. It must run after bindViews because it uses
	 * parrotGifView and parrotImage.
	 */
	private void initSettings() {
		app = MyApplication.getInstance();
		app.setPlayback(TalkingParrot.this);
		settings = PreferenceStore.from(this);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		startService(new Intent(getApplicationContext(),
				PowerButtonService.class));

		volumeObserver = new VolumeObserver(this, new Handler());
		getContentResolver().registerContentObserver(
				android.provider.Settings.System.CONTENT_URI, true,
				volumeObserver);

		volumeSyncer = new VolumeSyncer(TalkingParrot.this,
				AudioManager.STREAM_MUSIC);
		// If any of these activity preferences is true, the animated view replaces the static
		// parrot image; resume and onUserLeaveHint swap them back.
		if(settings.getBoolean("key_parrot_play_gitar",false)||settings.getBoolean("key_parrot_couple",false)||settings.getBoolean("key_parrot_eat", false)
				||settings.getBoolean("key_parrot_fight",false)||settings.getBoolean("key_parrot_injured",false)||settings.getBoolean("key_parrot_read", false)
				||settings.getBoolean("key_parrot_sing", false)||settings.getBoolean("key_parrot_work",false)
				){
			parrotGifView.setVisibility(View.VISIBLE);
			parrotImage.setVisibility(View.GONE);
		}

		// pos_selected_parrot picks one of two frame sets. Both dance sets have two frames, and
		// that length decides how long a cycle lasts in ParrotDanceTimerTask.
		if (settings.getInt("pos_selected_parrot", 0) == 0) {
			talkFrameIds = new int[] { R.drawable.talking1,
					R.drawable.talking2, R.drawable.talking3, R.drawable.talking4 };

			hurtFrameIds = new int[] { R.drawable.hurt1, R.drawable.hurt2,
					R.drawable.hurt3, R.drawable.hurt4};

			danceFrameIds = new int[] { R.drawable.dance1,
					R.drawable.dance2 };

		} else if (settings.getInt("pos_selected_parrot", 0) == 1) {
			talkFrameIds = new int[] { R.drawable.talk11,
					R.drawable.talk12, R.drawable.talk13, R.drawable.talk14 };

			hurtFrameIds = new int[] { R.drawable.hurt11, R.drawable.hurt12 };

			danceFrameIds = new int[] {R.drawable.dance11,
					R.drawable.dance13 };
		}
		// pos is written by WallpaperList; values 0 to 5 map to wal1 to wal6, the same order as
		// that class's wallpaperIds.
		backgroundPos = settings.getInt("pos",0);
		containerLayout = (RelativeLayout) findViewById(R.id.container_photo);
		if (backgroundPos == 0) {
			containerLayout.setBackground(getResources().getDrawable(R.drawable.wal1));
		}else if (backgroundPos == 1) {
			containerLayout.setBackground(getResources().getDrawable(R.drawable.wal2));
		}else if (backgroundPos == 2) {
			containerLayout.setBackground(getResources().getDrawable(R.drawable.wal3));
		}else if (backgroundPos == 3) {
			containerLayout.setBackground(getResources().getDrawable(R.drawable.wal4));
		}else if (backgroundPos == 4) {
			containerLayout.setBackground(getResources().getDrawable(R.drawable.wal5));
		}else if (backgroundPos == 5) {
			containerLayout.setBackground(getResources().getDrawable(R.drawable.wal6));
		}
		containerLayout.setEnabled(false);
		isShakeEnabled = settings.getBoolean("is_shake_enabled", true);
		// Raises the music stream to its maximum each time the activity is created; flag 0 means
		// no volume UI is shown.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		// Any failure in this block, starting with creating the temp file in the cache directory,
		// is rethrown as a RuntimeException, so activity creation fails.
		try {
			tempRecording = File.createTempFile("recording", ".pcm",getCacheDir());
			cryPlayer = new SoundPlayer();
			uiHandler = new ParrotRefreshHandler(this);

			parrotImage.setOnTouchListener(new ParrotTouchListener(this));
			try {
				// key_change_music 0 to 6 selects tracks in the same order as the dance music
				// list. Failures are swallowed and can leave currentPlayer null, which
				// onSensorChanged handles by falling back to R.raw.dance.
				if (settings.getInt("key_change_music", 0) == 0) {
					currentPlayer = createPlayer(R.raw.dance);
				} else if (settings.getInt("key_change_music", 0) == 1) {
					currentPlayer = createPlayer(R.raw.dance1);
				} else if (settings.getInt("key_change_music", 0) == 2) {
					currentPlayer = createPlayer(R.raw.dance2);
				} else if (settings.getInt("key_change_music", 0) == 3) {
					currentPlayer = createPlayer(R.raw.dance3);
				} else if (settings.getInt("key_change_music", 0) == 4) {
					currentPlayer = createPlayer(R.raw.dance4);
				} else if (settings.getInt("key_change_music", 0) == 5) {
					currentPlayer = createPlayer(R.raw.dance5);
				} else if (settings.getInt("key_change_music", 0) == 6) {
					currentPlayer = createPlayer(R.raw.dance6);
				}
			} catch (Throwable t) {
			}

			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			// Takes the first accelerometer, if any. With none, accelerometer stays null, onStart
			// skips registration and shaking has no effect.
			List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
			if (deviceSensors.size() > 0) {
				accelerometer = deviceSensors.get(0);
			}

		} catch (Throwable t) {
			throw new RuntimeException("Couldn't create file on SD card", t);
		}
	}

	private void bindViews() {
		injuredButton = (Button) findViewById(R.id.btninjured);
		singButton = (Button) findViewById(R.id.btnsing);
		workButton = (Button) findViewById(R.id.btnwork);
		readButton = (Button) findViewById(R.id.btnread);
		guitarButton = (Button) findViewById(R.id.btngitar);
		eatButton = (Button) findViewById(R.id.btneat);
		coupleButton = (Button) findViewById(R.id.btncouple);
		fightButton = (Button) findViewById(R.id.btnfight);
		parrotGifView = (ImageView) findViewById(R.id.ivGIFView);
		resetButton = (Button) findViewById(R.id.btnspeaking);
		screenshotButton = (Button) findViewById(R.id.btnscreenshot);
		parrotImage = (ImageView) findViewById(R.id.bottomRightView);
		flashPanel = (FrameLayout) findViewById(R.id.pnlFlash);
	}

	// Average amplitude of the samples in dB relative to full scale.
	int computeDecibels(short[] pcm, int length) {

		double level = 0;
		double max = 0;
		for (int index = 0; index < length; index++) {
			double s = Math.abs(pcm[index]);
			if (s > max)
				max = s;
			level += s;
		}

		// Mean absolute sample as a fraction of full scale, in dB. An average of 3277 gives 3277 /
		// 32767 ≈ 0.1, and 20 × log10(0.1) = -20. An all-zero buffer gives log10(0), negative
		// infinity, which the int cast turns into Integer.MIN_VALUE.
		level = level / length;
		level = level / 32767;
		level = 20 * Math.log10(level);
		return (int) level;
	}

	protected SoundPlayer createPlayer(int id) {
		return new SoundPlayer(this, id);
	}

	@Override
	public void pause() {

		if (speakingPlayer != null) {
			speakingPlayer.stop();
			speakingPlayer = null;
		}

	}

	@Override
	public void resume() {
		if(parrotGifView.getVisibility() == View.VISIBLE){
			parrotImage.setVisibility(View.VISIBLE);
			parrotGifView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		parrotImage.setImageBitmap(blankBitmap);
		parrotImage.invalidate();
		if (speakingPlayer != null) {
			speakingPlayer.stop();
			speakingPlayer = null;
		}
		isDancing = false;
		cryPlayer = new SoundPlayer();
		cryPlayer.stop();

		startActivity(new Intent(TalkingParrot.this, MainActivity.class));
		finish();
	}

	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		bindViews();
		initSettings();
		setButtonListeners();
	}

	@Override()
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initSettings.
		getContentResolver().unregisterContentObserver(volumeObserver);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			if ((event.values.length >= 3) && (!isSpeaking) && (isHurt == false) && (!isHoldingFrame) && (!isDancing)) {
				long now = System.currentTimeMillis();
				nowTime = now;
				// Samples at most once per 100 ms. Events in between are dropped and do not update
				// the previous values.
				if ((now - lastShakeTime) > 100) {
					long diffTime = (now - lastShakeTime);
					lastShakeTime = now;
					accelX = event.values[0];
					accelY = event.values[1];
					accelZ = event.values[2];
					// Change in summed acceleration per millisecond, scaled by 10000. A sum change
					// of 15 over 110 ms gives about 1364, which is above 1300, so the parrot
					// starts dancing.
					shakeMagnitude = Math.abs((accelX + accelY + accelZ - prevX - prevY - prevZ))
							/ diffTime * 10000;
					if (shakeMagnitude > 1300) {
							isInjured = false;
							frameIndex = 0;
							isDancing = true;
							if (currentPlayer == null) {
								currentPlayer = createPlayer(R.raw.dance);
							}
							// The dance animation starts regardless; music plays only when shaking
							// is enabled in settings.
							if (isShakeEnabled) {
								currentPlayer.forcePlay();
							}
					}

					prevX = accelX;
					prevY = accelY;
					prevZ = accelZ;
				}
			}
		}
	}

	@Override
	public void onStart() {
		Log.d("tagRobin", "come in onstart");
		isActive = true;
		isLoading = true;
		playbackEnabled = true;

		// A new Timer is made on each start because a cancelled Timer cannot schedule again. Both
		// tasks share it, starting now, every 250 ms.
		talkTimer = new Timer();
		talkTimer.schedule(new ParrotTalkTimerTask(this), new Date(), 250);
		talkTimer.schedule(new ParrotDanceTimerTask(this), new Date(), 250);
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer,SensorManager.SENSOR_DELAY_GAME);
		}

		frameIndex = 0;
		// Bitmaps are reloaded on every start because onStop recycles them.
		new BitmapLoadTask(this).execute();
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		playbackEnabled = false;
		recording = false;

		try {
			talkTimer.cancel();
		} catch (Throwable t) {
		}
		try {
			danceTimer.cancel();
		} catch (Throwable t) {
		}
		try {
			sensorManager.unregisterListener(this);
		} catch (Throwable t) {
		}
		try {
			currentPlayer.pause();
		} catch (Throwable t) {
		}
		try {
			currentPlayer.pauseSafely();
		} catch (Throwable t) {
		}
		try {
			parrotImage.setVisibility(View.GONE);
		} catch (Throwable t) {
		}
		blankBitmap = null;
		for (int i = 0; i < talkBitmaps.length; i++) {
			try {
				talkBitmaps[i].recycle();
				talkBitmaps[i] = null;
			} catch (Throwable e) {
			}
		}
		for (int i = 0; i < hurtBitmaps.length; i++) {
			try {
				hurtBitmaps[i].recycle();
				hurtBitmaps[i] = null;
			} catch (Throwable e) {
			}
		}
		for (int i = 0; i < danceBitmaps.length; i++) {
			try {
				danceBitmaps[i].recycle();
				danceBitmaps[i] = null;
			} catch (Throwable e) {
			}
		}
		try{
			listenBitmap.recycle();
			listenBitmap = null;
		}catch(Exception e){

		}

	}

	@Override
	protected void onUserLeaveHint() {
		if (speakingPlayer != null) {
			speakingPlayer.stop();
			speakingPlayer = null;
		}
		if(parrotGifView.getVisibility() == View.VISIBLE){
			parrotImage.setVisibility(View.VISIBLE);
			parrotGifView.setVisibility(View.GONE);
		}
		super.onUserLeaveHint();
	}

	/**
	 * Offers to open the captured image at imagePath; Close only dismisses the dialog.
	 */
	void showScreenshotDialog(String imagePath){
		final AlertDialog.Builder builderSingle = new AlertDialog.Builder(TalkingParrot.this,R.style.MyAlertDialogAppCompatStyle);
		builderSingle.setTitle("Captured!!!");
		builderSingle.setMessage("Screen shot is taken successfully.Do you want to open?");
		builderSingle.setPositiveButton("Open", new ScreenShotDialogListener(this,imagePath));
		builderSingle.setNegativeButton("Close", new DialogCancelListener(this));
		AlertDialog builder = builderSingle.create();
		WindowManager.LayoutParams wmlp = builder.getWindow().getAttributes();
		wmlp.windowAnimations = R.style.FileDialogAnimation;
		builder.show();
	}

}
