/*
 * Stand-in for the LGame engine's LGraphics: J2ME-style drawing on an android.graphics.Canvas.
 * Written from this game's calls only. setColor gives an opaque colour; setAlpha (0 to 255) sets
 * its alpha until the next setColor. Images are drawn as they are, as in J2ME. Anchors: the
 * game's TOP|LEFT, TOP|HCENTER and centred (HCENTER|VCENTER).
 */
package org.loon.framework.android.game.core.graphics.device;

import org.loon.framework.android.game.core.graphics.LImage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LGraphics {

	public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, TOP = 16;

	private final Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LGraphics(Canvas canvas) {
		this.canvas = canvas;
		setColor(0);
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public void setColor(int rgb) {
		paint.setColor(0xff000000 | rgb);
	}

	public void setAlpha(float alpha) {
		paint.setAlpha((int) alpha);
	}

	public void setFont(int size) {
		paint.setTextSize(size);
	}

	public void fillRect(int x, int y, int w, int h) {
		canvas.drawRect(x, y, x + w, y + h, style(Paint.Style.FILL));
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), arcW / 2f, arcH / 2f, style(Paint.Style.FILL));
	}

	public void fillOval(int x, int y, int w, int h) {
		canvas.drawOval(new RectF(x, y, x + w, y + h), style(Paint.Style.FILL));
	}

	public void drawOval(int x, int y, int w, int h) {
		canvas.drawOval(new RectF(x, y, x + w, y + h), style(Paint.Style.STROKE));
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, style(Paint.Style.STROKE));
	}

	public void drawString(String s, int x, int y) {
		drawString(s, x, y, TOP | LEFT);
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint.FontMetrics m = paint.getFontMetrics();
		float ty = (anchor & VCENTER) != 0 ? y - (m.ascent + m.descent) / 2 : y - m.ascent;
		canvas.drawText(s, x - shift(anchor, paint.measureText(s)), ty, style(Paint.Style.FILL));
	}

	public void drawImage(LImage image, int x, int y) {
		drawImage(image, x, y, TOP | LEFT);
	}

	public void drawImage(LImage image, int x, int y, int anchor) {
		if (image == null) {
			return;
		}
		Bitmap b = image.getBitmap();
		float ty = (anchor & VCENTER) != 0 ? b.getHeight() / 2f : 0;
		canvas.drawBitmap(b, x - shift(anchor, b.getWidth()), y - ty, null);
	}

	/** Draws the source rectangle sx1,sy1 to sx2,sy2 of the image stretched onto dx1,dy1 to dx2,dy2. */
	public void drawImage(LImage image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2,
			int sy2) {
		canvas.drawBitmap(image.getBitmap(), new Rect(sx1, sy1, sx2, sy2), new Rect(dx1, dy1, dx2, dy2), null);
	}

	private static float shift(int anchor, float width) {
		return (anchor & HCENTER) != 0 ? width / 2 : 0;
	}

	private Paint style(Paint.Style style) {
		paint.setStyle(style);
		return paint;
	}
}
