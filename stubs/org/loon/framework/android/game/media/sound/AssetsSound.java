/*
 * Stand-in for the LGame engine's AssetsSound: plays a sound from the game's assets once. Written
 * from this game's calls only.
 */
package org.loon.framework.android.game.media.sound;

import java.io.IOException;

import org.loon.framework.android.game.LGameAndroid2DActivity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class AssetsSound {

	private final MediaPlayer player = new MediaPlayer();

	public AssetsSound(String asset) {
		try (AssetFileDescriptor fd = LGameAndroid2DActivity.getCurrent().getAssets().openFd(asset)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
		} catch (IOException e) {
			throw new RuntimeException(asset, e);
		}
	}

	public void play() {
		player.start();
	}

	/** Frees the player once the sound has played to its end. */
	public void release() {
		player.setOnCompletionListener(MediaPlayer::release);
	}
}
