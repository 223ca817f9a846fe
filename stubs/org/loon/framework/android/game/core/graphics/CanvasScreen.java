/*
 * Stand-in for the LGame engine's CanvasScreen. Written from this game's calls only: repaint()
 * paints a frame of the screen's size, and the screen's View shows the latest frame and hands it
 * the touches.
 */
package org.loon.framework.android.game.core.graphics;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public abstract class CanvasScreen {

	private Bitmap frame;
	private LGraphics graphics;
	private View view;

	public int getWidth() {
		return LGameAndroid2DActivity.getMaxWidth();
	}

	public int getHeight() {
		return LGameAndroid2DActivity.getMaxHeight();
	}

	public void repaint() {
		synchronized (this) {
			if (frame == null) {
				frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
				graphics = new LGraphics(new Canvas(frame));
			}
			paint(graphics);
		}
		if (view != null) {
			view.postInvalidate();
		}
	}

	/** The View that shows this screen. */
	public View getView() {
		if (view == null) {
			view = new View(LGameAndroid2DActivity.getCurrent()) {
				@Override
				protected void onDraw(Canvas canvas) {
					synchronized (CanvasScreen.this) {
						if (frame != null) {
							canvas.drawBitmap(frame, 0, 0, null);
						}
					}
				}

				@Override
				public boolean onTouchEvent(MotionEvent event) {
					switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						pointerPressed(event.getX(), event.getY());
						break;
					case MotionEvent.ACTION_MOVE:
						pointerMove(event.getX(), event.getY());
						break;
					case MotionEvent.ACTION_UP:
						pointerReleased(event.getX(), event.getY());
						break;
					}
					return true;
				}
			};
		}
		return view;
	}

	public abstract void paint(LGraphics g);

	public abstract void keyPressed(int keyCode);

	public abstract void keyReleased(int keyCode);

	public abstract void pointerPressed(double x, double y);

	public abstract void pointerMove(double x, double y);

	public abstract void pointerReleased(double x, double y);
}
