/*
 * Keeps one background MediaPlayer for the whole app in static state. openMusic releases any
 * earlier player and prepares a track from the assets, play and stop start and pause it, and
 * bol_bk_music mirrors whether it plays. play and stop need openMusic first, since player stays
 * null until then.
 */
package com.garmetra.XiJunzz.tool;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.garmetra.XiJunzz.MainActivity;

/** 背景音乐 */
public class MyBKMusic {
	/** 音乐是否在播放 */
	public static boolean bol_bk_music = false;
	private static MediaPlayer player;

	/** 打开 assets 里的音乐 */
	public static void openMusic(String asset, boolean loop) {
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		try (AssetFileDescriptor fd = MainActivity.am.getAssets().openFd(asset)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.setLooping(loop);
			player.prepare();
		} catch (IOException e) {
			throw new RuntimeException(asset, e);
		}
		// A freshly prepared track is not playing, so the flag is cleared even if the released
		// player was playing.
		bol_bk_music = false;
	}

	public static void play(boolean loop) {
		player.setLooping(loop);
		player.start();
		bol_bk_music = true;
	}

	/** 停止, 下次 play 接着播放 */
	public static void stop() {
		player.pause();
		bol_bk_music = false;
	}

	/** 没打开音乐时为 null */
	public static String getStatus() {
		return player == null ? null : bol_bk_music ? "play" : "stop";
	}
}
