/*
 * Keeps a ScreenReceiver registered for screen-off, screen-on and user-present broadcasts for
 * exactly as long as the service lives: onCreate registers it and onDestroy unregisters that same
 * instance.
 */
package com.example.talkingparrot;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Screen on and off broadcasts can't be declared in the manifest, so this service registers a
 * ScreenReceiver for them while it runs.
 */
public class PowerButtonService extends Service {
	private ScreenReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		receiver = new ScreenReceiver();
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind, so the service runs only when it is started.
		return null;
	}
}
