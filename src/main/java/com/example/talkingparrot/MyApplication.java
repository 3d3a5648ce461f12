/*
 * Keeps a process-wide reference to the Application, set in onCreate, plus a PlaybackListener slot
 * that other components set and read through it; getInstance returns null before onCreate runs.
 */
package com.example.talkingparrot;

import android.app.Application;

public class MyApplication extends Application
{
  /**
   * Singleton instance
   */
  private static MyApplication instance;
  
  /**
   * Null until setPlayback is called.
   */
  private PlaybackListener playback;

  /**
   * Singleton instance getter method
   */
  public static MyApplication getInstance() {
    return instance;
  }
  public void setPlayback (PlaybackListener listener){
    playback = listener;
  }
  public PlaybackListener getPlayback (){
    return playback;
  }

  @Override
  public void onCreate ()
  {
    super.onCreate();
    instance = this;
  }

}
