/*
 * Callback contract for a screen: setup, per-frame logic and painting, pointer down, up and move
 * handling, and cleanup.
 */
package com.garmetra.XiJunzz.game.gameing;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public interface SuperImplements {
	void init();
	void logic();
	void paint(LGraphics g);
	void getDownMouse(int x, int y);
	void getUpMouse(int x, int y);
	void getMoveMouse(int x, int y);
	void gc();
}
