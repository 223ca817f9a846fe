/*
 * Tests of the game rules that call PointOrPoint, XiJun and ChuJiaoHit directly instead of going
 * through touches. level(n) launches a stopped game and lays out level n in MyGameing.mg, whose
 * cells the tentacles change. tentacle() and pass() build a fully extended tentacle along level
 * 1's line from 229,243 to 531,151 and measure how cell 1's HP moves during one pass.
 */
package com.garmetra.XiJunzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import Tool.PointOrPoint;

import com.garmetra.XiJunzz.game.gameing.MyGameing;
import com.garmetra.XiJunzz.game.xijun.ChuJiaoHit;
import com.garmetra.XiJunzz.game.xijun.XiJun;

/** The rules the levels rest on: tentacle lines, cells' HP and tentacles' transfers and cuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class RulesTest {

	private MainActivity activity;

	@After
	public void stopLoop() {
		if (activity != null) {
			activity.mg.setMainThread(false);
		}
	}

	@Test
	public void linesHaveOnePointPerStepOfTheLongerSideNearTheLine() {
		// Covers vertical, horizontal, steep and shallow lines in both directions, plus the
		// tentacle line of level 1.
		int[][] lines = { { 10, 10, 10, 40 }, { 10, 40, 10, 10 }, { 10, 10, 50, 10 }, { 50, 10, 10, 10 },
				{ 0, 0, 10, 40 }, { 10, 40, 0, 0 }, { 50, 40, 40, 0 }, { 0, 40, 10, 0 }, { 10, 0, 0, 40 },
				{ 0, 0, 40, 10 }, { 40, 10, 0, 0 }, { 0, 10, 40, 0 }, { 40, 0, 0, 10 }, { 229, 243, 531, 151 } };
		for (int[] l : lines) {
			PointOrPoint.setPoint(l[0], l[1], l[2], l[3]);
			int[] kx = PointOrPoint.getKx();
			int[] ky = PointOrPoint.getKy();
			int dx = l[2] - l[0], dy = l[3] - l[1], last = kx.length - 1;
			String name = Arrays.toString(l);
			// One point per pixel step along the longer side, both ends included: {0,0,10,40} has
			// 41 points.
			assertEquals(name, Math.max(Math.abs(dx), Math.abs(dy)) + 1, kx.length);
			assertEquals(name, kx.length, ky.length);
			for (int i = 0; i <= last; i++) {
				// The cross product divided by the line's length gives each point's distance from
				// the line, which must stay under 2 pixels.
				assertTrue(name, Math.abs(dy * (kx[i] - l[0]) - dx * (ky[i] - l[1])) / Math.hypot(dx, dy) < 2);
			}
			assertTrue(name, Math.hypot(kx[0] - l[0], ky[0] - l[1]) < 2);
			assertTrue(name, Math.hypot(kx[last] - l[2], ky[last] - l[3]) < 2);
		}
	}

	/** Starts the game and lays out level's cells. */
	private void level(int level) throws Exception {
		activity = Play.startStopped();
		MyGameing.mg.init(level);
	}

	private static XiJun cell(int i) {
		return MyGameing.mg.xj.elementAt(i);
	}

	@Test
	public void cellHpIsClampedAtStartAndSetOnOwnerChange() throws Exception {
		level(1);
		// A new cell's HP is clamped between 10 and 200: 5 becomes 10, 300 becomes 200, and 50
		// stays.
		assertEquals(10, new XiJun(0, 0, 5, 1, 0).getHP());
		assertEquals(200, new XiJun(0, 0, 300, 1, 0).getHP());
		assertEquals(50, new XiJun(0, 0, 50, 1, 0).getHP());
		// A change of owner sets HP to a fixed value instead of keeping 0. A grey cell taken by
		// owner 1 gets 5, and a red cell taken by the player gets 10.
		XiJun grey = new XiJun(0, 0, 5, 4, 0);
		grey.setHp(0);
		grey.setPlayerORpc(1);
		assertEquals(5, grey.getHP());
		assertEquals(1, grey.getPlayerORpc());
		XiJun red = new XiJun(0, 0, 30, 1, 0);
		red.setHp(0);
		red.setPlayerORpc(0);
		assertEquals(10, red.getHP());
	}

	@Test
	public void cellSendsMoreTentaclesAsHpGrows() throws Exception {
		// Pairs of HP and the tentacles cell 0 may send: 1 up to 15 HP, 2 from 16 to 119, 3 from
		// 120.
		int[][] hpAndTentacles = { { 15, 1 }, { 16, 2 }, { 119, 2 }, { 120, 3 } };
		level(6);
		for (int[] c : hpAndTentacles) {
			// init lays the level out again, so tentacles from the previous round are not counted.
			MyGameing.mg.init(6);
			cell(0).setHp(c[0]);
			cell(0).logic();
			for (int target : new int[] { 1, 2, 6 }) {
				// Drags at three different targets, so the number of tentacles sent equals the
				// cell's limit for its HP.
				MyGameing.mg.getDownMouse(cell(0).getX() + 25, cell(0).getY() + 25);
				MyGameing.mg.getMoveMouse(cell(target).getX() + 25, cell(target).getY() + 25);
				MyGameing.mg.getUpMouse(cell(target).getX() + 25, cell(target).getY() + 25);
			}
			int sent = 0;
			for (ChuJiaoHit hit : cell(0).cjh) {
				sent += hit.isBol_shen() ? 1 : 0;
			}
			assertEquals("hp " + c[0], c[1], sent);
		}
	}

	/** A tentacle of player's from cell 0 of level 1 onto cell 1, fully out. */
	private static ChuJiaoHit tentacle(int player) {
		ChuJiaoHit hit = new ChuJiaoHit(0, player, 0);
		hit.logic(3, 1);
		hit.setBol_shen(229, 243, 531, 151, 1);
		// Extends tick by tick until the tentacle touches its target.
		while (!hit.isBol_hit()) {
			hit.logic(3, 1);
		}
		return hit;
	}

	/** Runs the tentacle for one pass of its rings (45 ticks on this line) and gives cell 1's HP change. */
	private static int pass(ChuJiaoHit hit) {
		int hp = cell(1).getHP();
		for (int i = 0; i < 45; i++) {
			hit.logic(3, 1);
		}
		return cell(1).getHP() - hp;
	}

	@Test
	public void ringPassesMoveHpByLevelAndOwner() throws Exception {
		level(1);
		cell(1).setHp(50);
		// A level-1 tentacle of player 0 takes 1 HP per pass from cell 1, and a level-3 one takes
		// 3. Player code 3 takes 2, and owner 1's own tentacle adds 1.
		assertEquals(-1, pass(tentacle(0)));
		ChuJiaoHit three = tentacle(0);
		three.setHit_level(3);
		assertEquals(-3, pass(three));
		assertEquals(-2, pass(tentacle(3)));
		assertEquals(1, pass(tentacle(1)));
		// With HP 1 left, one pass hands cell 1 to player 0.
		cell(1).setHp(1);
		pass(tentacle(0));
		assertEquals(0, cell(1).getPlayerORpc());
	}

	@Test
	public void cutTentacleFlowsOnFromTheCutAndEnds() throws Exception {
		level(1);
		cell(1).setHp(50);
		ChuJiaoHit hit = tentacle(0);
		// Cutting at track index 160 lets the part beyond the cut flow on into cell 1 until the
		// tentacle ends. On this line that costs cell 1 12 HP, from 50 down to 38.
		hit.setBol_end(true, hit.getTrackX()[160], hit.getTrackY()[160]);
		for (int i = 0; i < 100 && hit.isBol_shen(); i++) {
			hit.logic(3, 1);
		}
		assertFalse(hit.isBol_shen());
		assertEquals(50 - 12, cell(1).getHP());

		// A tentacle cut after 20 ticks has not reached cell 1. It returns 1 HP right after the
		// cut and leaves cell 1 at 38.
		ChuJiaoHit growing = new ChuJiaoHit(0, 0, 0);
		growing.logic(3, 1);
		growing.setBol_shen(229, 243, 531, 151, 1);
		for (int i = 0; i < 20; i++) {
			growing.logic(3, 1);
		}
		growing.setBol_end(true, growing.getTrackX()[160], growing.getTrackY()[160]);
		growing.logic(3, 1);
		assertEquals(1, growing.returnHP());
		for (int i = 0; i < 100 && growing.isBol_shen(); i++) {
			growing.logic(3, 1);
		}
		assertFalse(growing.isBol_shen());
		assertEquals(50 - 12, cell(1).getHP());
	}
}
