/*
 * Draws a touch button as a white ring around a coloured oval, labelled with its text or, if none,
 * its number. A press counts only when getDownMouse lands inside the bounds and the matching
 * getUpMouse is also inside. Moving outside in between cancels the press. A locked button ignores
 * all input and is drawn grey unless it is already pressed.
 */
package com.garmetra.XiJunzz.game.gameing;

import com.garmetra.XiJunzz.tool.MyBKMusic;
import com.garmetra.XiJunzz.tool.Util;

import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

/** 内部使用的按钮坐标(这里我设计的都是圆形图标按钮) */
public class MyButton {
	private int x, y, w, h;// x,y左上角坐标,w,h控件的宽和高
	private int r;//外圈寬度
	private int index;// 按钮的数字
	private String str;// 按钮制定的显示文字
	private int FontSize = 30;// 默认为30号字
	private int FontColor = 0xffffffff;
	private boolean bol_down = false;// 默认未点击
	private boolean bol_suo = false;// 默认未锁

	public MyButton(int x, int y,int w,int h,int r, int index) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.r = r;
		this.index = index;
	}
	
	public MyButton(int x, int y,int w,int h,int r, String str) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.r = r;
		this.str = str;
	}
	
	public void setStr(String str) {
		this.str = str;
	}

	// 根据传入的Int数字(作为按钮标号)实例化按钮
	public MyButton(int x, int y, int index) {
		// Defaults to a 70x50 button with a 5-pixel ring.
		this(x, y, 70, 50, 5, index);
	}


	// 重置
	public void setXY(int x2,int y2){
		this.x = x2;
		this.y = y2;
	}
	
	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}
	public int getW(){
		return w;
	}
	public int getH(){
		return h;
	}
	public int getIndex(){
		return index;
	}
	
	public void setFontSize(int FontSize){
		this.FontSize = FontSize;
	}
	
	public void setBol_suo(boolean bol){
		bol_suo = bol;
	}
	public boolean getBol_suo(){
		return bol_suo;
	}
	
	public void setFontColor(int FontColor){
		this.FontColor = FontColor;
	}
	
	// 绘图
	public void paint(LGraphics g) {
		g.setFont(FontSize);
		g.setColor(0xffffffff);
		g.fillOval(x, y, w, h);
		// The pressed colour takes priority over the locked grey.
		if (bol_down == true) {// 被点击了
			g.setColor(0xff5b991f);
		} else {
			if (bol_suo == true) {// 被锁了
				g.setColor(0xff7f7f7f);
			} else {// 默认颜色
				g.setColor(0xff24662c);
			}
		}
		// The inner oval is inset by r on every side; with the defaults (70x50, r 5) it is 60x40
		// at x+5, y+5, leaving a 5-pixel white ring.
		g.fillOval(x+r, y+r, w-2*r, h-2*r);
		g.setColor(FontColor);
		if(str == null){
			// Number labels sit 2r below the centre and string labels sit r below it; with the
			// defaults a number is drawn at y+35.
			g.drawString(index + "", x + (w>>1), y + (h>>1)+r+r, LGraphics.HCENTER|LGraphics.VCENTER);
		}else{
			g.drawString(str, x + (w>>1), y + (h>>1)+r, LGraphics.HCENTER|LGraphics.VCENTER);
		}

	}

	// 点钮被触发了
	public void getDownMouse(int x, int y) {
		if (bol_suo == false) {// 没被锁住时
			if (Util.hitPoint(x, y, this.x, this.y, this.w, this.h)) {
				bol_down = true;

				//按钮音效，每次重新建立
				if(MyBKMusic.bol_bk_music){
					// Only when MyBKMusic.bol_bk_music is on, a new sound is created for each
					// press, played, then released.
					AssetsSound as = new AssetsSound("game_button.ogg");
					as.play();//播放音频
					as.release();//释放音频
				}
			}
		}
	}

	// 点钮被触发了
	public boolean getUpMouse(int x, int y) {
		if (bol_suo == false) {
			if (Util.hitPoint(x, y, this.x, this.y, this.w, this.h)) {
				// While unlocked, only a release inside the bounds after a press returns true;
				// every other release clears the pressed state and returns false.
				if (bol_down == true) {// 没被锁住时且被点击了
					bol_down = false;
					return true;
				} else {
					bol_down = false;
				}
			} else {
				bol_down = false;
			}
		}
		return false;
	}

	// 移动
	public void getMoveMouse(int x, int y) {
		if (bol_suo == false) {// 没被锁住时
			// Leaving the bounds cancels the press, so a later release returns false even if the
			// finger comes back inside.
			if (!Util.hitPoint(x, y, this.x, this.y, this.w, this.h)) {// 移出按钮之外的话就是取消操作
				bol_down = false;
			}
		}
	}


}
