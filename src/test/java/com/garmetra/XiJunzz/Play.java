/*
 * Launches MainActivity under Robolectric and drives it with synthetic touch events and direct
 * logic calls; the other test classes reuse these static helpers. launch makes MediaPlayer work by
 * giving every sound source fake media info. startStopped then ends the game loop, so a test
 * advances the game only through ticks. screen repaints the engine frame before drawing the game's
 * View into a bitmap.
 */
package com.garmetra.XiJunzz;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's start: launches MainActivity under Robolectric on an 800x480 screen, lets the game
 * loop run, replays the steps of -Dsteps (separated by ';': "tap x,y", "drag x,y x2,y2", "back",
 * "wait ms") and saves the screen as target/screen-N.png at the start and after each step. The
 * tests start the game and touch it through the same helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class Play {

	@Test
	public void play() throws Exception {
		MainActivity activity = start();
		int n = 0;
		save(activity, n);
		// An empty -Dsteps gives one empty step; its empty word falls to default and is skipped.
		for (String step : System.getProperty("steps", "").split(";")) {
			// Splits on spaces and commas together, so "drag 1,2 3,4" gives
			// {"drag","1","2","3","4"}.
			String[] w = step.trim().split("[ ,]+");
			View view = activity.mg.getView();
			switch (w[0]) {
			case "tap":
				tap(view, Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				drag(view, Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]),
						Integer.parseInt(w[4]));
				break;
			case "back":
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				break;
			case "wait":
				Thread.sleep(Long.parseLong(w[1]));
				break;
			default:
				// continue skips the idle, the sleep and the screenshot, so screenshots are
				// numbered only by the steps that ran.
				continue;
			}
			// Idling runs posted main-thread work, and the 100 ms sleep lets the running loop draw
			// before the screenshot.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
			save(activity, ++n);
		}
		activity.mg.setMainThread(false);
	}

	/** Launches MainActivity as Android would; the host knows the game's sounds. */
	static ActivityController<MainActivity> launch() {
		// Robolectric's ShadowMediaPlayer refuses sources it has no media info for. This reports
		// every source as 1000 ms long with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() takes the activity through create, start, resume and visible, as a real launch
		// does.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static MainActivity start() {
		return launch().get();
	}

	/** Launches MainActivity and ends its game loop, so that a test runs the ticks itself. */
	static MainActivity startStopped() throws InterruptedException {
		MainActivity activity = start();
		activity.mg.setMainThread(false);
		// The pause gives the loop thread time to stop, so it does not tick alongside the test.
		Thread.sleep(200);
		return activity;
	}

	static void ticks(MainActivity activity, int n) {
		for (int i = 0; i < n; i++) {
			activity.mg.logic();
		}
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** Presses at x,y, moves to x2,y2 in ten steps and lets go there. */
	static void drag(View view, float x, float y, float x2, float y2) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 10; i++) {
			// Step i moves i/10 of the way, so 0 to 100 passes 10, 20 and so on up to 100. The up
			// event lands where the last move did.
			touch(view, MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 10, y + (y2 - y) * i / 10);
		}
		touch(view, MotionEvent.ACTION_UP, x2, y2);
	}

	/** The screen as the player sees it now. */
	static Bitmap screen(MainActivity activity) {
		// repaint paints the current game state into the engine's frame first, so the bitmap shows
		// it even while the loop is stopped.
		activity.mg.repaint();
		View view = activity.mg.getView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void save(MainActivity activity, int n) throws Exception {
		// The path is relative to the working directory, and target/ must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
			screen(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
