/*
 * Runs the game's top level: a logo screen comes first, then a menu screen that takes all logic,
 * painting and touch input. The constructor reads the saved level, builds the menu, picks the
 * title image by language and starts looping background music. During the logo, a touch starts a
 * fade that logic() advances until the logo is dropped. Each paint draws into gg, then stretches
 * image_buffer onto g at MaxW by MaxH.
 */
package com.garmetra.XiJunzz.game;

import com.garmetra.XiJunzz.MainActivity;
import com.garmetra.XiJunzz.MySuperGameCanvas;
import com.garmetra.XiJunzz.R;
import com.garmetra.XiJunzz.data.GameData;
import com.garmetra.XiJunzz.game.gameing.MyMenu;
import com.garmetra.XiJunzz.game.gameing.SuperGameScreen;
import com.garmetra.XiJunzz.tool.MyBKMusic;
import com.garmetra.XiJunzz.tool.MyRanking;
import com.garmetra.XiJunzz.tool.Util;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

//自己的遊戲入口
public class MyGame extends MySuperGameCanvas{
	private boolean bol_logo = true;// 是否為初始公司的開屏畫面
	private boolean bol_jianbian = false;
	private int cont = 0;
	private SuperGameScreen screen;
	private LImage image_logo;
	private LImage image_title;
	
	private LImage image_logobk;
	MyRanking mr = MyRanking.getMyRanking();// 读取当前是第几关
	public MyGame() {
		mr.init(1);
		mr.read();
		// The first stored value is the current level, copied into the shared
		// GameData.Record_index.
		GameData.Record_index = mr.getShu()[0];
		System.out.println("GameData.Record_index:"+GameData.Record_index);
		screen = new MyMenu();
		screen.init();
		image_logo = LImage.createImage("/assets/bk.png");
		// A language value of 1 or 2 selects the Chinese title image; any other value uses the
		// default one.
		if(Util.getLanguage(MainActivity.am) == 1 || Util.getLanguage(MainActivity.am) == 2){//中文版
			image_title = LImage.createImage("/assets/title_cn.png");
		}else{
			image_title = LImage.createImage("/assets/title.png");
		}
		image_logobk = LImage.createImage("/assets/menubk2.jpg");
		MyBKMusic.openMusic("b.ogg", true);// 打開音樂
		MyBKMusic.play(true);
	}
	

	@Override
	public void logic() {
		if(bol_logo){
			if(bol_jianbian){//淡出
				// Adds 10 per logic call, so after 26 calls cont reaches 260, passes 255 and the
				// logo phase ends with cont reset to 0.
				cont += 10;
				if(cont>255){
					bol_logo = false;
					image_logo = null;
					cont = 0;
				}
			}
		}else{
			if( screen!=null) screen.logic();
		}
	}

	@Override
	public void paint(LGraphics g) {
		if(bol_logo){
			gg.setColor(0x000000);
			
			//初始logo的繪畫
			gg.drawImage(image_logobk, 0, 0, LGraphics.TOP|LGraphics.LEFT);
			gg.drawImage(image_logo, 400, 240, LGraphics.HCENTER|LGraphics.VCENTER);
			gg.drawImage(image_title, 400, 120, LGraphics.HCENTER|LGraphics.VCENTER);
			
			gg.setColor(0x000000);
			gg.setFont(30);
			gg.drawString(Util.getStrings(MainActivity.am, R.string.resolution), 400, 360, LGraphics.HCENTER|LGraphics.VCENTER);
			

			
			gg.setColor(0x000000);
			if (bol_jianbian) {
				if (cont < 255 && cont >= 0) {
					// Overlay opacity falls as cont rises: at cont 0 the black rectangle is opaque
					// (255), at 250 it has alpha 5.
					gg.setAlpha(255 - cont);
					gg.fillRect(0, 0, 800, 480);
				} else {
					gg.setAlpha(0.0F);
				}
			}
		}else{
			if(screen!=null) screen.paint(gg);
		}
		//放大畫面
		g.drawImage(image_buffer, 0, 0, 
				MainActivity.am.MaxW,
				MainActivity.am.MaxH,
				0,0,
				image_buffer.getWidth(),
				image_buffer.getHeight());
		
	}

	@Override
	public void getDownMouse(int x, int y) {
		if(bol_logo){
			// Any touch during the logo starts the fade, wherever it lands; up and move events are
			// ignored until the menu takes over.
			bol_jianbian = true;
		}else{
			screen.getDownMouse(x, y);
		}
	
		
	}

	@Override
	public void getUpMouse(int x, int y) {
		if(!bol_logo){
			screen.getUpMouse(x, y);
		}
	}

	@Override
	public void getMoveMouse(int x, int y) {
		if(!bol_logo){
			screen.getMoveMouse(x, y);
		}
	}

}
