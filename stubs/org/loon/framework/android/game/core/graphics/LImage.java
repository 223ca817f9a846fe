/*
 * Stand-in for the LGame engine's LImage: an image on an android.graphics.Bitmap. Written from this
 * game's calls only.
 */
package org.loon.framework.android.game.core.graphics;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class LImage {

	private final Bitmap bitmap;
	private LGraphics graphics;

	public LImage(int width, int height) {
		this(width, height, false);
	}

	/** A transparent image, or an opaque black one. */
	public LImage(int width, int height, boolean transparent) {
		this(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		if (!transparent) {
			bitmap.eraseColor(0xff000000);
		}
	}

	private LImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** Reads the image at "/assets/name" from the game's assets. */
	public static LImage createImage(String path) {
		try (InputStream in = LGameAndroid2DActivity.getCurrent().getAssets()
				.open(path.substring("/assets/".length()))) {
			return new LImage(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new RuntimeException(path, e);
		}
	}

	public LGraphics getLGraphics() {
		if (graphics == null) {
			graphics = new LGraphics(new Canvas(bitmap));
		}
		return graphics;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
