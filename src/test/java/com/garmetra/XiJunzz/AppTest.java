/*
 * Robolectric tests that drive MainActivity through Play's helpers and check the results through
 * pixels, static flags and Robolectric shadows. They cover the music toggle, records kept across
 * launches, the back-key exit dialog, pausing and resuming the loop and the music, the more-games
 * intent and ContextListView layout. Tests that leave the game loop running stop it at the end
 * with setMainThread(false).
 */
package com.garmetra.XiJunzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.loon.framework.android.game.core.graphics.LImage;

import com.garmetra.XiJunzz.data.GameData;
import com.garmetra.XiJunzz.game.gameing.MyButton;
import com.garmetra.XiJunzz.tool.MyBKMusic;
import com.garmetra.XiJunzz.tool.MyRanking;
import com.garmetra.XiJunzz.widget.ContextListView;

/** Jobs 4, 12, 13, 15, 17 and 18: the music button, saved progress, back key, pause, more games, list view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class AppTest {

	@Before
	public void musicOn() {
		// GameData.bol_music is static and a test turns it off, so every test starts with music
		// on.
		GameData.bol_music = true;
	}

	/** Whether the music button shows the label of string id. */
	private static boolean musicLabel(MainActivity activity, int id) {
		// Paints a reference MyButton at 300,200, 200 by 60, into an off-screen 800x480 image. It
		// compares only the inner strip from 340,220 to 459,239 against the live screen.
		LImage expected = new LImage(800, 480);
		new MyButton(300, 200, 200, 60, 5, activity.getString(id)).paint(expected.getLGraphics());
		Bitmap screen = Play.screen(activity);
		for (int x = 340; x < 460; x++) {
			for (int y = 220; y < 240; y++) {
				if (screen.getPixel(x, y) != expected.getBitmap().getPixel(x, y)) {
					return false;
				}
			}
		}
		return true;
	}

	@Test
	public void musicButtonStopsAndPlaysMusic() throws Exception {
		// startStopped ends the game loop, so the screen changes only through taps and the ticks
		// that StartTest.toMenu runs.
		MainActivity activity = Play.startStopped();
		StartTest.toMenu(activity);
		assertTrue(musicLabel(activity, R.string.music_off));
		// 400,230 lies inside the button drawn at 300,200 with size 200x60, so each tap toggles
		// the music.
		Play.tap(activity.mg.getView(), 400, 230);
		assertFalse(MyBKMusic.bol_bk_music);
		assertFalse(GameData.bol_music);
		assertTrue(musicLabel(activity, R.string.music_on));
		Play.tap(activity.mg.getView(), 400, 230);
		assertTrue(MyBKMusic.bol_bk_music);
		assertTrue(GameData.bol_music);
		assertTrue(musicLabel(activity, R.string.music_off));
	}

	@Test
	public void savedProgressOpensLevelsAtNextStart() throws Exception {
		// MyRanking's preferences come from MainActivity.am, so an activity must exist before
		// push. The next launch then reads the stored 3.
		Play.startStopped();
		MyRanking.getMyRanking().push(3);
		MainActivity second = Play.startStopped();
		StartTest.toMenu(second);
		StartTest.assertOpenLevels(second, 3);
		// 2 is below the stored 3, so push puts it second. The top record stays 3, and so does the
		// number of open levels.
		MyRanking.getMyRanking().push(2);
		MainActivity third = Play.startStopped();
		StartTest.toMenu(third);
		StartTest.assertOpenLevels(third, 3);
	}

	private static void back(MainActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Idling the main looper runs work the key handling posted, such as showing the dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backKeyAsksBeforeExit() throws Exception {
		MainActivity activity = Play.start();
		back(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.warning), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.Whether_exit), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Right after Cancel, a back press opens no new dialog, so the latest dialog is still the
		// first one.
		back(activity);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		// Waits up to 100 times 50 ms for activity.bol_exit to turn true. Only then does back show
		// a fresh dialog.
		for (int i = 0; i < 100 && !activity.bol_exit; i++) {
			Thread.sleep(50);
		}
		back(activity);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, second);
		// ShadowProcess records killProcess instead of ending the test JVM. This lets the test
		// check that only the positive button kills.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		activity.mg.setMainThread(false);
	}

	@Test
	public void pauseStopsLogicAndMusicAndResumeBringsThemBack() throws Exception {
		ActivityController<MainActivity> controller = Play.launch();
		MainActivity activity = controller.get();
		StartTest.toMenu(activity);
		// After pause, two screenshots 300 ms apart must match, which shows the loop no longer
		// paints new frames.
		controller.pause();
		assertFalse(MyBKMusic.bol_bk_music);
		Thread.sleep(100);
		Bitmap before = Play.screen(activity);
		Thread.sleep(300);
		assertTrue(before.sameAs(Play.screen(activity)));
		controller.resume();
		assertTrue(MyBKMusic.bol_bk_music);
		Thread.sleep(300);
		// After resume the screen changes again within 300 ms.
		assertFalse(before.sameAs(Play.screen(activity)));
		// Turns music off with the button before pausing and resuming. The test checks that resume
		// does not restart music the player switched off.
		Play.tap(activity.mg.getView(), 400, 230);
		controller.pause().resume();
		assertFalse(MyBKMusic.bol_bk_music);
		activity.mg.setMainThread(false);
	}

	@Test
	public void moreGamesOpensPage() throws Exception {
		MainActivity activity = Play.startStopped();
		activity.GengDuo();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("store.example", intent.getData().getHost());
	}

	@Test
	public void contextListViewShowsItsRows() throws Exception {
		MainActivity activity = Play.startStopped();
		// Measuring and laying out at 800x480 gives room for all three rows, so each row becomes a
		// child view.
		ContextListView list = new ContextListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 800, 480);
		assertEquals(3, list.getChildCount());
	}
}
