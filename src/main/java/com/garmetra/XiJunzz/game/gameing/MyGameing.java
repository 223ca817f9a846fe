/*
 * Runs one level of the game as a screen: init builds the armies for a level from a fixed table of
 * starting rows and a per-level HP cap, then logic and paint drive each army once per frame. The
 * touch handlers send input to the armies and a drag line during play, and to overlay buttons once
 * the level is won or lost. Releasing a drag hands the line's ends to a background thread, which
 * marks where the line crosses the tracks of armies whose getPlayerORpc() is 0. The constructor
 * must run before init, and init must run before logic, paint or any touch call, because the
 * buttons and the army list are created there.
 */
package com.garmetra.XiJunzz.game.gameing;

import Tool.PointOrPoint;

import com.garmetra.XiJunzz.MainActivity;
import com.garmetra.XiJunzz.R;
import com.garmetra.XiJunzz.game.xijun.XiJun;
import com.garmetra.XiJunzz.tool.Util;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Holds one level's state; the win and over flags switch input and drawing between play mode and
 * the result overlay.
 */
public class MyGameing extends SuperGameScreen implements SuperImplements{
	/**
	 * 每关军队的初始数据，每一行是传给XiJun构造方法的五个参数
	 */
	private int[][][] int_guanka;
	/**
	 * Indexes both int_guanka and S_maxHP, so it must stay below their length of 20.
	 */
	private int GuanKa = 0;//当前关卡（从0开始）
	/**
	 * True from a touch-down that hit no army until the next touch-up; while true, paint draws the
	 * line from (int_down_x,int_down_y) to (int_playerX,int_playerY).
	 */
	private boolean bol_down_move = false;
	private int int_down_x,int_down_y,int_playerX,int_playerY;//定义手指触摸屏的点和移动到的地方的点
	//背景图和箭头图
	private LImage image_bk,image_jiantou;
	/**
	 * Independent flags: if both are set, both overlays are drawn and both button sets take input.
	 * Only init clears them.
	 */
	private boolean bol_win = false,bol_over = false;//判断是否赢了，或者输了
	private MyButton myB_back;//后退按钮
	private MyButton myB_select_guanka;//选择关卡按钮
	private MyButton myB_Continue;//继续游戏按钮
	private MyButton myB_reGame;//重新开始
	
	//定义每关的最大血量
	private int []S_maxHP = {100,50,70,50,60,120,120,100,100,150,100,100,150,150,150,150,18,50,200,200};//数字为每个Player的血量
	
	/**
	 * Loads the 20-level table and both images and publishes this instance through mg; table rows
	 * are indexed first by level, then by army.
	 */
	public MyGameing(){
		/**
		 * 20关的座标
		 */
		int[][][] my_int_guanka ={
				//关卡一
				{{229,243,30,0,0},{531,151,5,1,1}},
				//关卡二
				{{250,220,20,0,0},{395,185,10,4,1},{550,250,10,1,2}},
				//关卡三
				{{530,340,30,0,0},{190,148,30,1,1},{322,364,10,4,2},{457,150,10,4,3}},
				//关卡四
				{{224,182,10,4,0},{463,127,10,4,1},{367,238,15,0,2},{420,410,30,1,3}},
				//关卡五
				{{96,219,16,0,0},{215,172,10,4,1},{211,398,10,4,2},{612,280,60,1,3}},
				//关卡六
				{{146,166,10,0,0},{115,255,10,0,1},{146,341,10,0,2},{610,167,10,0,3},{638,254,10,0,4},{611,343,10,0,5},{385,257,120,1,6}},
				//关卡七
				{{146,166,17,1,0},{115,255,17,1,1},{146,341,17,1,2},{610,167,17,1,3},{638,254,17,1,4},{611,343,17,1,5},{385,257,100,0,6}},
				//关卡八
				{{377,298,10,4,0},{388,166,10,0,1},{273,412,20,1,2},{497,412,20,2,3}},
				//关卡九
				{{360,144,20,0,0},{157,250,10,4,1},{259,250,10,4,2},{358,250,10,4,3},{458,250,10,4,4},{558,250,10,4,5},{356,400,70,1,6}},
				//关卡十
				{{543,99,10,0,0},{543,356,16,4,1},{478,199,10,4,2},{359,301,150,4,3},{195,235,30,1,4},{436,430,20,1,5}},
				//关卡十一
				{{196,256,10,0,0},{294,171,16,4,1},{319,301,16,4,2},{228,390,16,4,3},{559,399,100,1,4}},
				//关卡十二
				{{143,160,10,0,0},{257,103,10,4,1},{618,253,10,4,2},{232,396,10,4,3},{365,429,30,1,4},{584,156,30,2,5}},
				//关卡十三
				{{153,256,30,0,0},{330,93,10,4,1},{330,400,10,4,2},{199,136,10,4,3},{199,378,10,4,4},{538,266,150,1,5}},
				//关卡十四
				{{128,383,140,4,0},{435,231,30,0,1},{260,370,40,4,2},{320,130,20,1,3},{620,124,20,1,4},{620,280,20,1,5}},
				//关卡十五
				{{81,248,10,0,0},{231,248,10,0,1},{376,248,10,0,2},{524,248,10,0,3},{671,248,10,0,4},{376,96,100,2,5},{376,400,100,1,6}},
				//关卡十六
				{{226,292,50,4,0},{665,292,13,0,1},{476,292,10,4,2},{101,236,10,4,3},{101,348,10,4,4},{600,180,100,2,5},{600,400,100,1,6}},
				//关卡十七
				{{80,100,10,0,0},{80,212,10,0,1},{202,159,10,0,2},{600,350,18,1,3}},
				//关卡十八
				{{80,280,50,0,0},{382,280,50,4,1},{200,173,50,0,2},{200,386,50,0,3},{550,173,50,1,4},{550,386,50,1,5},{670,280,50,1,6}},
				//关卡十九
				{{584,261,200,4,0},{150,261,200,4,1},{400,207,30,0,2},{675,372,30,4,3},{63,134,30,1,4},{62,394,30,1,5},{238,406,30,1,6}},
				//关卡二十
				{{200,110,160,0,0},{500,110,160,1,1},{500,390,160,2,2},{200,390,160,3,3}}
		};
		this.int_guanka = my_int_guanka;
		mg = this;
		image_bk = LImage.createImage("/assets/gamebk.jpg");
		image_jiantou = LImage.createImage("/assets/jiantou.png");
	}
	
	/**
	 * Set by the constructor, so it refers to the most recently built screen.
	 */
	public static MyGameing mg;
	/**
	 * int guan 为哪一关
	 */
	public void init(int guan) {	
		// guan is one-based and must be 1 to 20; init(1) sets GuanKa to 0, and any value outside
		// that range fails on the array lookups below.
		System.gc();
			GuanKa = guan - 1;
			myB_back = new MyButton(595, 445, 200, 30, 2, Util.getStrings(MainActivity.am,R.string.back_a));
			myB_select_guanka = new MyButton(300, 130, 200, 100, 10, Util.getStrings(MainActivity.am,R.string.select));
			myB_Continue = new MyButton(300, 250, 200, 100, 10, Util.getStrings(MainActivity.am,R.string.continue_a));
			myB_reGame = new MyButton(300,250,200,100,10,Util.getStrings(MainActivity.am,R.string.restart_a));
				if(xj!=null){
					xj = null;
				}
				// A fresh Vector replaces the old one, so a crossing thread still holding the old
				// list keeps working on the previous level's armies, not these.
				xj = new Vector<XiJun>();
				
				//将军队的生成
				for(int i = 0;i< int_guanka[GuanKa].length;i++){
					xj.add(new XiJun(int_guanka[GuanKa][i][0],int_guanka[GuanKa][i][1], 
							int_guanka[GuanKa][i][2], int_guanka[GuanKa][i][3], int_guanka[GuanKa][i][4]));
				}
				// Every army in the level gets the same cap; for example, level 1 (GuanKa 0) gets
				// 100.
				for(int i = 0;i<xj.size();i++){
					xj.elementAt(i).setMaxHP(S_maxHP[GuanKa]);
				}
	
				// Clearing both flags returns input and drawing to play mode, which is how restart
				// and continue leave the overlay.
				bol_win = false;
				bol_over = false;
	}

	/**
	 * Advances every army once per frame, in list order.
	 */
	public void logic() {
		for(int i=0;i<xj.size();i++){
			xj.elementAt(i).logic();
		}
	}

	public void paint(LGraphics g) {
		// Drawing order sets the layering: background, back button, level-one arrow, armies, drag
		// line, then the overlays, with the MaxHP label drawn last on top.
		g.drawImage(image_bk, 0,0,LGraphics.TOP|LGraphics.LEFT);
		myB_back.paint(g);
		//第一关画出提示箭头
		if(GuanKa==0){
			g.drawImage(image_jiantou, 300, 150);
		}
		for(int i = 0;i<xj.size();i++){
			xj.elementAt(i).paint(g);
		}
		if(bol_down_move){
			// The nine lines below offset the same segment by -1, 0 and +1 in x and y, giving a
			// stroke about three pixels wide.
			g.setColor(0xffff5555);
			g.drawLine(int_down_x, int_down_y, int_playerX, int_playerY);
			g.drawLine(int_down_x+1, int_down_y+1, int_playerX+1, int_playerY+1);
			g.drawLine(int_down_x-1, int_down_y-1, int_playerX-1, int_playerY-1);
			g.drawLine(int_down_x+1, int_down_y-1, int_playerX+1, int_playerY-1);
			g.drawLine(int_down_x-1, int_down_y+1, int_playerX-1, int_playerY+1);
			g.drawLine(int_down_x+1, int_down_y, int_playerX+1, int_playerY);
			g.drawLine(int_down_x-1, int_down_y, int_playerX-1, int_playerY);
			g.drawLine(int_down_x, int_down_y+1, int_playerX, int_playerY+1);
			g.drawLine(int_down_x, int_down_y-1, int_playerX, int_playerY-1);
		}
		if(bol_win){
			//画出游戏赢了字样
			g.setColor(0xff55ff55);
			g.setFont(60);
			g.drawString("Victory", 400, 60, LGraphics.TOP|LGraphics.HCENTER);
			//放出选择游戏和继续游戏的按钮
			g.setColor(0xff212121);
			// A translucent panel (alpha 155 of 255) dims the board behind the two buttons, which
			// sit inside its 400 by 300 area.
			g.setAlpha(155);
			g.fillRoundRect(200, 100, 400, 300, 50, 50);
			myB_select_guanka.paint(g);
			myB_Continue.paint(g);
		}
		if(bol_over){
			//放出GameOver的字样
			g.setColor(0xffff5555);
			g.setFont(60);
			g.drawString("Game Over", 400, 60, LGraphics.TOP|LGraphics.HCENTER);
			//放出选择游戏和重新开始游戏的按钮
			g.setColor(0xff212121);
			g.setAlpha(155);
			g.fillRoundRect(200, 100, 400, 300, 50, 50);
			myB_select_guanka.paint(g);
			myB_reGame.paint(g);
		}
		g.setColor(0xffffffff);
		g.setFont(30);
		// Shows the cap that init applied to every army of the current level.
		g.drawString("MaxHP:"+S_maxHP[GuanKa], 550, 60);
	}
	
	
	public void getDownMouse(int x, int y) {
		// Armies are asked in order, and the loop stops at the first one that reports being
		// pressed, so later armies do not receive this touch. Only when none is pressed does the
		// drag line start, with both ends at the touch point so it begins as a dot.
		if(!bol_win && !bol_over){
			myB_back.getDownMouse(x, y);
			//如果没有一支队伍被选中则，判断是否画线
			boolean bol_temp = true;
			for(int i = 0;i<xj.size();i++){
				xj.elementAt(i).getDownMouse(x, y);
				if(xj.elementAt(i).isBol_down()){
					bol_temp = false;
					break;
				}
			}
			if(bol_temp){
				int_down_x = x;
				int_down_y = y;
				int_playerX = x;
				int_playerY = y;
				bol_down_move = true;
			}
		}else{
			// After a win or loss, only the overlay buttons see the touch.
			if(bol_win){
				myB_select_guanka.getDownMouse(x, y);
				myB_Continue.getDownMouse(x, y);
			}
			if(bol_over){
				myB_select_guanka.getDownMouse(x, y);
				myB_reGame.getDownMouse(x, y);
			}
		}
	}

	public void getUpMouse(int x, int y) {
		if(!bol_over && !bol_win){
			// The back button hands control back to the menu through MyMenu.mm.
			if(myB_back.getUpMouse(x, y)){
				MyMenu.mm.setBol_gameing(false);
			}
			for(int i = 0;i<xj.size();i++){
				xj.elementAt(i).getUpMouse(x, y);
			}
		
			if(bol_down_move){
				// The thread works on its own copy of the line's ends and of the armies, since the
				// next touch or a restart changes the fields while it runs.
				final int down_x = int_down_x, down_y = int_down_y, player_x = int_playerX, player_y = int_playerY;
				final Vector<XiJun> xj = this.xj;
				//创建一个线程，用于处理将军队分割成穿过领地的
				new Thread(new Runnable(){
					public void run() {
						PointOrPoint.setPoint(down_x, down_y, player_x, player_y);
						int [] int_tempx = PointOrPoint.getKx();
						int [] int_tempy = PointOrPoint.getKy();
						//将分割的点拿进去判断如果穿过领地就将它的endbol设为true
						for(int i = 0;i<xj.size();i++){
							if(xj.elementAt(i).getPlayerORpc()==0 && xj.elementAt(i).cjh[0].isBol_shen()){
								for(int ii = 0;ii<int_tempx.length;ii++){
									for(int jj = 0;jj<xj.elementAt(i).cjh[0].getTrackX().length - 20;jj = jj + 20){
										if(Util.hitPoint(int_tempx[ii], int_tempy[ii], xj.elementAt(i).cjh[0].getTrackX()[jj], 
												xj.elementAt(i).cjh[0].getTrackY()[jj],22,22)){
											xj.elementAt(i).cjh[0].setBol_end(true, 
													xj.elementAt(i).cjh[0].getTrackX()[jj],
												xj.elementAt(i).cjh[0].getTrackY()[jj]);
											System.out.println(int_tempx[ii]+"   "+int_tempy[ii]+"   "+xj.elementAt(i).cjh[0].getTrackX()[jj]+"   "
													+xj.elementAt(i).cjh[0].getTrackY()[jj]);
											break;
										}
									}
									if(xj.elementAt(i).cjh[0].isBol_end()){
										break;
									}
								}
							}
							if(xj.elementAt(i).getPlayerORpc()==0 && xj.elementAt(i).cjh[1].isBol_shen()){
								for(int ii = 0 ;ii<int_tempx.length;ii++){
									for(int jj = 0;jj<xj.elementAt(i).cjh[1].getTrackX().length - 20;jj = jj + 20){
										if(Util.hitPoint(int_tempx[ii], int_tempy[ii], xj.elementAt(i).cjh[1].getTrackX()[jj],
												xj.elementAt(i).cjh[1].getTrackY()[jj], 22,22)){
											xj.elementAt(i).cjh[1].setBol_end(true, 
													xj.elementAt(i).cjh[1].getTrackX()[jj],
													xj.elementAt(i).cjh[1].getTrackY()[jj]);
											break;
										}
									}
									if(xj.elementAt(i).cjh[1].isBol_end()){
										break;
									}
								}
							}
							if(xj.elementAt(i).getPlayerORpc()==0 && xj.elementAt(i).cjh[2].isBol_shen()){
								for(int ii = 0;ii<int_tempx.length;ii++){
									for(int jj = 0;jj<xj.elementAt(i).cjh[2].getTrackX().length - 20;jj = jj + 20){
										if(Util.hitPoint(int_tempx[ii], int_tempy[ii], xj.elementAt(i).cjh[2].getTrackX()[jj],
												xj.elementAt(i).cjh[2].getTrackY()[jj], 22, 22)){
											xj.elementAt(i).cjh[2].setBol_end(true, 
													xj.elementAt(i).cjh[2].getTrackX()[jj],
													xj.elementAt(i).cjh[2].getTrackY()[jj]);
											break;
										}
									}
									if(xj.elementAt(i).cjh[2].isBol_end()){
										break;
									}
								}
							}
						}
					}
				}).start();
				// Cleared right after the thread starts, so the line stops drawing on release
				// whether or not it crossed anything.
				bol_down_move = false;
			}
		}else{
			if(bol_win){
				// Choosing a level after a win records progress with NextPass and returns to the
				// menu.
				if(myB_select_guanka.getUpMouse(x, y)){
					MyMenu.mm.setBol_gameing(false);
					MyMenu.mm.NextPass();
				}
				if(myB_Continue.getUpMouse(x, y)){
					MyMenu.mm.NextPass();
					// GuanKa is zero-based and init takes a one-based level, so adding 2 opens the
					// next level: from GuanKa 3 (level 4), init(5) sets GuanKa to 4. After the last
					// level it returns to the menu.
					if(GuanKa + 1 < int_guanka.length){
						init(GuanKa + 2);
					}else{
						MyMenu.mm.setBol_gameing(false);
					}
				}
			}
			if(bol_over){
				if(myB_select_guanka.getUpMouse(x, y)){
					MyMenu.mm.setBol_gameing(false);
				}
				// Restart reloads the same level, since init takes the one-based number GuanKa +
				// 1.
				if(myB_reGame.getUpMouse(x, y)){
					//重新开始
					init(GuanKa + 1);
				}
			}
		}
	}

	public void getMoveMouse(int x, int y) {
		if(!bol_win && !bol_over){
			myB_back.getMoveMouse(x, y);
			for(int i = 0;i<xj.size();i++){
				xj.elementAt(i).getMoveMouse(x, y);
			}
			// The line's far end follows the finger even when no drag is active; it is drawn only
			// while bol_down_move is true.
			int_playerX = x;
			int_playerY = y;
		}else{
			if(bol_win){
				myB_select_guanka.getMoveMouse(x, y);
				myB_Continue.getMoveMouse(x, y);
			}
			if(bol_over){
				myB_select_guanka.getMoveMouse(x, y);
				myB_reGame.getMoveMouse(x, y);
			}
		}
	}

	/**
	 * Returns the zero-based level index, one less than the number given to init.
	 */
	public int getGuanKa() {
		return GuanKa;
	}
	
	
	//定义游戏赢了
	public void setwin(){
		// Once set, touches reach only the win overlay's buttons until init runs again.
		bol_win = true;
	}
	
	//定义游戏输了
	public void setover(){
		// As with setwin, this flag lasts until the next init; restart calls init for the same
		// level.
		bol_over = true;
	}
	
	
	//定义军队的集合
	public Vector<XiJun> xj;

	/**
	 * Does nothing; the images and the army list stay held by this instance.
	 */
	@Override
	public void gc() {
	}
	

}
