/*
 * Static helpers with no shared state, for locale checks, hit tests and drawing. The ellipse table
 * gives screen positions that callers index by degree. Rotated drawing wraps the engine's
 * drawImage in a save, rotate and restore of its Android canvas.
 */
package com.garmetra.XiJunzz.tool;

import java.util.Locale;

import android.content.Context;
import android.graphics.Canvas;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/** 工具类 */
public class Util {

	/**
	 * 语言: 1 简体中文, 2 繁体中文, 0 其他
	 */
	public static int getLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		if (!"zh".equals(locale.getLanguage())) {
			return 0;
		}
		String country = locale.getCountry();
		// Chinese with TW, HK or MO gives 2; any other zh locale, including one with no country,
		// gives 1.
		return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? 2 : 1;
	}

	/** 资源里的文字 */
	public static String getStrings(Context context, int id) {
		return context.getString(id);
	}

	/** 点 px,py 是否在 x,y 起宽 w 高 h 的矩形里 */
	public static boolean hitPoint(int px, int py, int x, int y, int w, int h) {
		// Edges are inclusive, so the hit area is w+1 by h+1 pixels.
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	/**
	 * 椭圆上每一度的点: [0] 为 x, [1] 为 y, 中心 cx,cy, 半径 rx,ry
	 */
	public static int[][] getOvalPoint(int cx, int cy, int rx, int ry) {
		int[][] point = new int[2][360];
		for (int i = 0; i < 360; i++) {
			double a = Math.toRadians(i);
			// Index i is the angle in degrees from +x, rounded to whole pixels. Screen y grows
			// downward, so angles run clockwise on screen: i=90 gives (cx, cy+ry).
			point[0][i] = (int) Math.round(cx + rx * Math.cos(a));
			point[1][i] = (int) Math.round(cy + ry * Math.sin(a));
		}
		return point;
	}

	/**
	 * 以 x,y 为轴把图片转 degrees 度画出; centre 为 true 时图片中心在 x,y, 否则左上角在 x,y
	 */
	public static void PaintRotate(LImage image, int x, int y, int degrees, LGraphics g, boolean centre) {
		Canvas canvas = g.getCanvas();
		canvas.save();
		canvas.rotate(degrees, x, y);
		g.drawImage(image, x, y, centre ? LGraphics.HCENTER|LGraphics.VCENTER : LGraphics.TOP|LGraphics.LEFT);
		// Restoring undoes the rotation, so later drawing through g is not rotated.
		canvas.restore();
	}
}
