package com.example.talkingparrot;

/**
 * ScreenReceiver calls pause on screen-off and resume on screen-on.
 */
public abstract interface PlaybackListener
{
  public abstract void pause();
  
  public abstract void resume();
}
