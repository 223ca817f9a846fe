/*
 * Robolectric tests that play levels with the game loop stopped. menu(n) stores record n so that
 * levels 1 to n open, taps choose levels on the menu's ellipse, and drags from cell to cell send
 * tentacles. Play.ticks advances the game by calling logic directly. Results come from
 * MyGameing.mg.xj and from pixel colours: MENU or BOARD at the bottom-left corner tells the menu
 * from a board, and a green (Victory) or red (Game Over) title in the panel area shows the end of
 * a level.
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
import android.view.View;

import com.garmetra.XiJunzz.game.gameing.MyGameing;
import com.garmetra.XiJunzz.game.xijun.XiJun;
import com.garmetra.XiJunzz.tool.MyRanking;
import com.garmetra.XiJunzz.tool.Util;

/** Jobs 5 to 11: playing a level from the menu to Victory and Game Over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class LevelTest {

	private static final int MENU = 0xF2EBC9, BOARD = 0x1B2438;
	private MainActivity activity;
	private View view;

	@After
	public void stopLoop() {
		activity.mg.setMainThread(false);
	}

	/** Starts the game with levels 1 to n open and shows the menu. */
	private void menu(int n) throws Exception {
		// The first launch gives MyRanking an activity to save through. The second launch reads
		// the saved record, so its menu opens levels 1 to n.
		activity = Play.startStopped();
		if (n > 1) {
			MyRanking.getMyRanking().push(n);
			activity = Play.startStopped();
		}
		view = activity.mg.getView();
		StartTest.toMenu(activity);
	}

	private void openLevel(int level) throws Exception {
		menu(level);
		tapLevel(level);
	}

	private void tapLevel(int level) {
		int[][] open = Util.getOvalPoint(365, 265, 365, 165);
		// Level 1 sits at 7*18 = 126 degrees and each later level 18 degrees further on, wrapping
		// after 20: level 14 sits at 0 and level 20 at 108. This matches (i + 7) % 20 * 18 in
		// StartTest.assertOpenLevels for i = level - 1.
		int p = (level + 6) % 20 * 18;
		Play.tap(view, open[0][p] + 35, open[1][p] + 25);
		// 26 ticks, the same count StartTest.toMenu uses, let the fade finish before the screen is
		// checked.
		Play.ticks(activity, 26);
	}

	private static XiJun cell(int i) {
		return MyGameing.mg.xj.elementAt(i);
	}

	/** Drags from the centre of cell from onto the centre of cell to. */
	private void attack(int from, int to) {
		Play.drag(view, cell(from).getX() + 25, cell(from).getY() + 25, cell(to).getX() + 25, cell(to).getY() + 25);
	}

	/** Runs ticks until the screen shows the panel whose title has colour rgb, at most max ticks. */
	private boolean ticksUntilPanel(int rgb, int max) {
		// Checks only once every 50 ticks, so up to 49 extra ticks can run after the panel
		// appears. max rounds up to a multiple of 50, and max 50 allows a single check.
		for (int i = 0; i < max; i += 50) {
			Play.ticks(activity, 50);
			Bitmap screen = Play.screen(activity);
			for (int x = 300; x < 500; x++) {
				for (int y = 60; y < 100; y++) {
					if (StartTest.near(screen, x, y, rgb)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean shows(int rgb) {
		// The bottom-left pixel at 5,470 tells the menu colour from the board colour.
		return StartTest.near(Play.screen(activity), 5, 470, rgb);
	}

	/**
	 * Each row is {x, y, HP, owner} for the cell at that index, and the level must have exactly as
	 * many cells as rows.
	 */
	private void assertLevel(int[][] cells) {
		assertEquals(cells.length, MyGameing.mg.xj.size());
		for (int i = 0; i < cells.length; i++) {
			assertEquals(cells[i][0], cell(i).getX());
			assertEquals(cells[i][1], cell(i).getY());
			assertEquals(cells[i][2], cell(i).getHP());
			assertEquals(cells[i][3], cell(i).getPlayerORpc());
		}
	}

	@Test
	public void chosenLevelShowsItsCellsAndLockedLevelDoesNothing() throws Exception {
		menu(3);
		// With record 3, level 4 is locked, so the tap must leave the menu showing.
		tapLevel(4);
		assertTrue(shows(MENU));
		tapLevel(3);
		assertTrue(shows(BOARD));
		// Owner codes as the tests use them: 0 for the player's cells, 1 for red cells, 4 for grey
		// cells.
		assertLevel(new int[][] { { 530, 340, 30, 0 }, { 190, 148, 30, 1 }, { 322, 364, 10, 4 }, { 457, 150, 10, 4 } });
	}

	@Test
	public void attackMovesHpAndTakesEnemy() throws Exception {
		openLevel(1);
		attack(0, 1);
		// cjh[0] is the cell's first tentacle slot; it must report isBol_shen as soon as the drag
		// ends.
		assertTrue(cell(0).cjh[0].isBol_shen());
		Play.ticks(activity, 40);
		assertTrue(cell(0).getHP() < 30);
		// Advances one tick at a time, up to 5000 ticks, until cell 1 stops being owner 1.
		for (int i = 0; i < 5000 && cell(1).getPlayerORpc() == 1; i++) {
			Play.ticks(activity, 1);
		}
		assertEquals(0, cell(1).getPlayerORpc());
	}

	@Test
	public void attackOnOwnCellReinforcesIt() throws Exception {
		openLevel(17);
		attack(0, 1);
		Play.ticks(activity, 150);
		// After 150 ticks the reinforced cell 1 must lead cell 2, which got no help, by more than
		// 2 HP.
		assertTrue(cell(1).getHP() > cell(2).getHP() + 2);
	}

	@Test
	public void swipeAcrossOwnTentacleCutsIt() throws Exception {
		openLevel(1);
		attack(0, 1);
		// Waits until the tentacle reaches its target before cutting it.
		while (!cell(0).cjh[0].isBol_hit()) {
			Play.ticks(activity, 1);
		}
		// The tentacle runs from 229,243 to 531,151, and at x=400 the line lies near y=191, inside
		// the swipe from 150 to 280.
		Play.drag(view, 400, 150, 400, 280);
		for (int i = 0; i < 100 && !cell(0).cjh[0].isBol_end(); i++) {
			Thread.sleep(20);
		}
		assertTrue(cell(0).cjh[0].isBol_end());
		int hp = cell(1).getHP();
		Play.ticks(activity, 3);
		// After the cut, the rest of the tentacle still flows into cell 1 and takes at least 2 HP
		// within 3 ticks.
		assertTrue(cell(1).getHP() <= hp - 2);
		Play.ticks(activity, 100);
		assertFalse(cell(0).cjh[0].isBol_shen());
	}

	@Test
	public void computerCellAttacksAfterItsWaitAndCellsRegainHp() throws Exception {
		openLevel(3);
		// Level 3's computer cell must not have sent a tentacle after 180 ticks. It must send one
		// on tick 181, aimed at cell 2's x.
		Play.ticks(activity, 180);
		assertFalse(cell(1).cjh[0].isBol_shen());
		assertTrue(cell(0).getHP() > 30);
		assertEquals(10, cell(2).getHP());
		Play.ticks(activity, 1);
		assertTrue(cell(1).cjh[0].isBol_shen());
		assertEquals(cell(2).getX(), cell(1).cjh[0].getEndX());
	}

	@Test
	public void winShowsVictoryAndOpensNextLevel() throws Exception {
		openLevel(1);
		attack(0, 1);
		assertTrue(ticksUntilPanel(0x55FF55, 6000));
		// On the panel, y=180 returns to the menu and y=300 goes on: to the next level after
		// Victory and to a restart after Game Over.
		Play.tap(view, 400, 180);
		assertTrue(shows(MENU));
		StartTest.assertOpenLevels(activity, 2);
		// Winning level 1 pushes 2, which becomes the top record.
		assertEquals(2, MyRanking.getMyRanking().getShu()[0]);
		tapLevel(1);
		attack(0, 1);
		assertTrue(ticksUntilPanel(0x55FF55, 6000));
		Play.tap(view, 400, 300);
		assertLevel(new int[][] { { 250, 220, 20, 0 }, { 395, 185, 10, 4 }, { 550, 250, 10, 1 } });
	}

	@Test
	public void panelButtonsAfterLastLevelReturnToMenu() throws Exception {
		openLevel(20);
		// Level 20 is the last level. Giving cells 1 to 3 to owner 0 wins it at once, and then
		// both panel buttons must lead to the menu.
		for (int button : new int[] { 180, 300 }) {
			for (int i = 1; i < 4; i++) {
				cell(i).setPlayerORpc(0);
			}
			assertTrue(ticksUntilPanel(0x55FF55, 50));
			Play.tap(view, 400, button);
			assertTrue(shows(MENU));
			tapLevel(20);
		}
	}

	@Test
	public void loseShowsGameOverToRestartOrSelect() throws Exception {
		openLevel(16);
		assertTrue(ticksUntilPanel(0xFF5555, 6000));
		Play.tap(view, 400, 300);
		assertEquals(0, cell(1).getPlayerORpc());
		// After the restart, cell 1 belongs to the player again with HP 13.
		assertEquals(13, cell(1).getHP());
		assertTrue(ticksUntilPanel(0xFF5555, 6000));
		Play.tap(view, 400, 180);
		assertTrue(shows(MENU));
	}

	@Test
	public void backButtonReturnsToMenu() throws Exception {
		openLevel(1);
		// 695,460 hits the back button near the bottom-right corner.
		Play.tap(view, 695, 460);
		assertTrue(shows(MENU));
	}
}
