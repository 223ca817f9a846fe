/*
 * Tests of the first screens with the loop stopped: pixel checks on the logo screen, the fade to
 * the menu after a tap, which levels the menu shows open, and touch scaling on a half-size screen.
 * The static helpers near, toMenu and assertOpenLevels are shared with the other test classes.
 */
package com.garmetra.XiJunzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garmetra.XiJunzz.data.GameData;
import com.garmetra.XiJunzz.tool.MyBKMusic;
import com.garmetra.XiJunzz.tool.Util;

/** Jobs 1, 2, 3 and 16: the start, the logo, the level menu and the scaling of touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class StartTest {

	private MainActivity activity;

	@After
	public void stopLoop() {
		activity.mg.setMainThread(false);
	}

	/** Whether the pixel at x,y has the colour rgb, give or take what JPEG changes. */
	static boolean near(Bitmap screen, int x, int y, int rgb) {
		int p = screen.getPixel(x, y);
		// Each colour channel must be within 7 of rgb, and alpha is ignored.
		return Math.abs(Color.red(p) - Color.red(rgb)) < 8 && Math.abs(Color.green(p) - Color.green(rgb)) < 8
				&& Math.abs(Color.blue(p) - Color.blue(rgb)) < 8;
	}

	/** Taps the logo and runs the fade. */
	static void toMenu(MainActivity activity) {
		Play.tap(activity.mg.getView(), 400, 240);
		// 26 ticks are exactly enough: tapOnLogoLeadsToMenuAfterFade shows that after 25 the menu
		// colour at 5,470 has not appeared yet.
		Play.ticks(activity, 26);
	}

	@Test
	public void startShowsLogoScreenAndPlaysMusic() throws Exception {
		activity = Play.startStopped();
		Bitmap screen = Play.screen(activity);
		assertEquals(800, screen.getWidth());
		assertTrue(near(screen, 5, 5, 0xCFE3F0));
		assertTrue(near(screen, 400, 240, 0x33AA33));
		assertTrue(near(screen, 400, 120, 0xE07A1F));
		int dark = 0;
		for (int x = 200; x < 600; x++) {
			dark += near(screen, x, 360, 0x000000) ? 1 : 0;
		}
		assertTrue(dark > 10);
		// Music is already playing on the logo screen, although the loop was stopped.
		assertTrue(MyBKMusic.bol_bk_music);
	}

	@Test
	@Config(qualifiers = "zh-rTW-w800dp-h480dp")
	public void chineseStartShowsChineseTitle() throws Exception {
		activity = Play.startStopped();
		assertTrue(near(Play.screen(activity), 400, 120, 0xC0392B));
	}

	@Test
	public void tapOnLogoLeadsToMenuAfterFade() throws Exception {
		activity = Play.startStopped();
		Play.tap(activity.mg.getView(), 400, 240);
		Play.ticks(activity, 25);
		assertFalse(near(Play.screen(activity), 5, 470, 0xF2EBC9));
		Play.ticks(activity, 1);
		assertTrue(near(Play.screen(activity), 5, 470, 0xF2EBC9));
	}

	@Test
	public void firstStartOpensLevelOneAndLocksTheRest() throws Exception {
		activity = Play.startStopped();
		toMenu(activity);
		assertOpenLevels(activity, 1);
	}

	/** The menu shows levels 1 to n open in their places and the others locked on the outer ring. */
	static void assertOpenLevels(MainActivity activity, int n) {
		Bitmap screen = Play.screen(activity);
		int[][] open = Util.getOvalPoint(365, 265, 365, 165);
		// Locked levels sit on a smaller ellipse, 285 by 155, around the same centre as the open
		// ones, 365 by 165.
		int[][] locked = Util.getOvalPoint(365, 265, 285, 155);
		for (int i = 0; i < 20; i++) {
			int p = (i + 7) % 20 * 18;
			// An open level must show 0x24662C, and a locked one grey 0x7F7F7F, at 12 pixels right
			// of and 25 below its ellipse point.
			assertTrue("level " + (i + 1), i < n ? near(screen, open[0][p] + 12, open[1][p] + 25, 0x24662C)
					: near(screen, locked[0][p] + 12, locked[1][p] + 25, 0x7F7F7F));
		}
	}

	@Test
	@Config(qualifiers = "w400dp-h240dp")
	public void touchOnSmallScreenReachesBoardAtScaledPoint() throws Exception {
		activity = Play.startStopped();
		GameData.bol_music = true;
		toMenu(activity);
		assertEquals(400, Play.screen(activity).getWidth());
		// 200,115 is 400,230 halved, which is the music button on the 800x480 board. Music turning
		// off shows that touches are scaled up by 2.
		Play.tap(activity.mg.getView(), 200, 115);
		assertFalse(GameData.bol_music);
	}
}
