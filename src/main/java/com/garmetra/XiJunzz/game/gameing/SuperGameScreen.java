/*
 * Base screen with empty no-op versions of every SuperImplements callback, so subclasses such as
 * MyMenu override only what they need.
 */
package com.garmetra.XiJunzz.game.gameing;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class SuperGameScreen implements SuperImplements {

	public void init() {
	}

	public void logic() {
	}

	public void paint(LGraphics g) {
	}

	public void getDownMouse(int x, int y) {
	}

	public void getUpMouse(int x, int y) {
	}

	public void getMoveMouse(int x, int y) {
	}

	public void gc() {
	}

}
