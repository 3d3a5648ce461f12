/*
 * Declares the pause and resume callbacks that ScreenReceiver invokes when the screen turns off
 * and on.
 */
package com.example.talkingparrot;

public interface PlaybackListener
{
  void pause();
  
  void resume();
}
