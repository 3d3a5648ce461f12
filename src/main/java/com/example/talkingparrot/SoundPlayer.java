/*
 * Wraps one MediaPlayer with a playing flag, so that play and pause act only when the state
 * changes. Most methods lock on this instance so the flag and the player change together. The
 * context constructor creates a player for a resource id and sets the music stream volume from a
 * stored preference.
 */
package com.example.talkingparrot;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.example.talkingparrot.utils.PreferenceStore;

public class SoundPlayer
{
  private MediaPlayer player;
  private boolean playing;
  PreferenceStore preferences;

  public SoundPlayer()
  {
    // preferences stays null on this path.
    player = new MediaPlayer();
  }

  public SoundPlayer(Context context, int res){
	  preferences = PreferenceStore.from(context);
	  AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	  playing = false;
	  // create returns null when the player cannot be made, which is why play and pause check for
	  // null.
	  player = MediaPlayer.create(context, res); 
	  // The volume defaults to 7 when the preference is absent; flags 0 requests no volume UI.
	  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, preferences.getInt("music_stream_volume", 7), 0);

  }
  
  public void play()
  {
    synchronized (this)
    {
      if ((!playing) && (player != null))
      {
        playing = true;
        player.start();
      }
      return;
    }
  }
  public void pause()
  {
    synchronized (this)
    {
      if ((playing) && (player != null))
      {
        playing = false;
        player.pause();
      }
      return;
    }
  }
  /**
   * Any exception thrown by pause is swallowed, and the flag is cleared before the call.
   */
  public void pauseSafely()
  {
    synchronized (this)
    {
      try{
    	  if (playing){
    	         playing = false;
    	         player.pause();
    	         } 
      } catch (Exception e){
    	  
      }
      
      
      return;
    }
  }   
  /**
   * Starts regardless of the playing flag.
   */
  public void forcePlay(){
	  synchronized (this)
	    {
		  playing = true;
	      player.start();
	      return;
	    }
  }
  public void playLooped(){
	  synchronized(this){
		  playing = true;
		  player.start();
		  player.setLooping(true);
		  return;
	  }
  }
  /**
   * Frees the MediaPlayer; this SoundPlayer can't play again after it.
   */
  public void release(){
	  synchronized(this){
		  playing = false;
		  if (player != null){
			  player.release();
		  }
	  }
  }
  /**
   * reset returns the player to its idle state, so it needs a data source and prepare before it
   * can start again.
   */
  public void stop(){
	  if (player.isPlaying()){
	  player.stop();
	  player.reset();
	  }
  }
}
