/*
 * Stand-in for the LGame engine's game activity (the engine is not part of this project). Written
 * from this game's calls only: it starts the game in onMain(), passes pause and resume on, and
 * shows one CanvasScreen full screen.
 */
package org.loon.framework.android.game;

import org.loon.framework.android.game.core.graphics.CanvasScreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Process;
import android.view.Window;
import android.view.WindowManager;

public abstract class LGameAndroid2DActivity extends Activity {

	private static LGameAndroid2DActivity current;
	private static int maxWidth, maxHeight;
	private CanvasScreen screen;

	/** The running game activity: the engine's images and sounds read its assets. */
	public static LGameAndroid2DActivity getCurrent() {
		return current;
	}

	/** The screen width that maxScreen set. */
	public static int getMaxWidth() {
		return maxWidth;
	}

	/** The screen height that maxScreen set. */
	public static int getMaxHeight() {
		return maxHeight;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		onMain();
	}

	public abstract void onMain();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	protected void onPause() {
		super.onPause();
		onGamePaused();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onGameResumed();
	}

	/** Ends the game process. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Process.killProcess(Process.myPid());
	}

	public void maxScreen(int width, int height) {
		maxWidth = width;
		maxHeight = height;
	}

	public void initialization(boolean landscape) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void setScreen(CanvasScreen screen) {
		this.screen = screen;
	}

	public void showScreen() {
		setContentView(screen.getView());
	}
}
