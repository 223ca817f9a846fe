/*
 * Shared constants: 800x480 screen size, black background, image file suffixes and a 30 FPS rate.
 */
package com.garmetra.XiJunzz.data;

public interface Data {
	int pingw = 800;
	int pingh = 480;
	boolean WH_ = true;
	/** 背景颜色 */
	int backColor = 0x000000;
	/** 图片资源的后缀 */
	String str_jpg =  ".jpg" ;
	String str_png =  ".png" ;
	/**幀數*/
	int FPS = 30;
}
