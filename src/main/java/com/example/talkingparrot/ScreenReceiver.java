package com.example.talkingparrot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenReceiver extends BroadcastReceiver{

	/**
	 * Static, so shared by every receiver instance; starts true.
	 */
	public static boolean screenOn = true;
	/**
	 * Read once when the receiver is built; null if built before MyApplication.onCreate.
	 */
	private MyApplication app = MyApplication.getInstance();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			screenOn = false;
			
			// A listener must already be set, since the result is used without a null check.
			app.getPlayback().pause();
			

	    	// called when the screen is turned off
	    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
	    	screenOn = true;
	    	
	    	
	    	app.getPlayback().resume();
	    	
	    	// called when the screen is turned on
	    } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
	    	// called when the user is present, i.e., when the screen is unlocked
	    }
		
	}

}
