/*
 * Wraps one MediaPlayer for the looping nhac_nen track. loadMusic must run before any other
 * method, because each of them uses the player it creates. resume and play both just start that
 * same player.
 */
package vn.calvevik.control;

import android.app.Activity;
import android.media.MediaPlayer;

import com.pritevia.sweetlinkpro.R;

/**
 * The looping background music of every scene.
 */
public class MusicBackground {
	private MediaPlayer player;

	public void loadMusic(Activity activity) {
		player = MediaPlayer.create(activity, R.raw.nhac_nen);
		player.setLooping(true);
	}

	public void play() {
		player.start();
	}

	public void pause() {
		if (player.isPlaying())
			player.pause();
	}

	public void resume() {
		player.start();
	}

	public void release() {
		player.release();
	}

	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}
}
