/*
 * Level-select menu that also hosts the running game: until a level is picked it draws a ring of
 * level buttons, a music toggle and scrolling help text, and routes touches to them. Releasing a
 * level button starts a fade counted in logic(); when the fade ends, every callback goes to the
 * MyGameing instance. init() must run before painting or input, since it builds the buttons and
 * ring coordinates.
 */
package com.garmetra.XiJunzz.game.gameing;

import com.garmetra.XiJunzz.MainActivity;
import com.garmetra.XiJunzz.R;
import com.garmetra.XiJunzz.data.GameData;
import com.garmetra.XiJunzz.tool.MyBKMusic;
import com.garmetra.XiJunzz.tool.MyRanking;
import com.garmetra.XiJunzz.tool.Util;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class MyMenu extends SuperGameScreen implements SuperImplements {
	private MyButton mb[];
	private int GuanKaSuo[][];					//锁定关卡坐标
	private int NeiQuan[][];					//关卡连线
	private int GuanKa[][];						//关卡坐标
	private int cont = 0;						//过度时用于计数
	/**
	 * X of the scrolling help text; logic() moves it left by 3 each frame from 800 and restarts it
	 * once it passes -4000.
	 */
	private int int_font_cont = 800;			//介绍文字用
	private boolean bol_gameing = false;		//是否以开始游戏
	private boolean bol_jianbian = false;		//游戏过度渐变
	private LImage image_bk;					//背景图片
	
	public static MyMenu mm;
	public MyGameing mg;
	public MyMenu(){
		mm = this;
		image_bk = LImage.createImage("/assets/menubk.jpg");
		mg = new MyGameing();
		// The label names what a tap will do; getUpMouse swaps it on every toggle.
		mb_yingyue = new MyButton(300,200,200,60,5,Util.getStrings(MainActivity.am,R.string.music_off));
	}
	
	public void setBol_gameing(boolean bol){
		bol_gameing = bol;
	}
	@Override
	public void init() {
		mb = new MyButton[GameData.BUTTON_COUNT];
		mb[0] = new MyButton(200,100,1);
		// guan, guank and nei are point arrays from Util.getOvalPoint, used for unlocked
		// positions, locked positions and inner line ends, with [0] holding x and [1] holding y.
		int [][] guan = Util.getOvalPoint(400-(mb[0].getW()>>1), 240-(mb[0].getH()>>1)+50
				, 400-(mb[0].getW()>>1), 240-(mb[0].getH()>>1)-50);
		int [][] guank = Util.getOvalPoint(400-(mb[0].getW()>>1), 240-(mb[0].getH()>>1)+50
				, 400-(mb[0].getW()>>1)-80, 240-(mb[0].getH()>>1)-60);
		int [][] nei = Util.getOvalPoint(400,290,200,120);
		NeiQuan = new int[2][mb.length];
		GuanKaSuo = new int[2][mb.length];
		GuanKa = new int[2][mb.length];
		for(int i=0;i<mb.length;i++){
			// Button i takes sample ((i+7)%length)*18, so buttons sit 18 samples apart and the
			// order is shifted by seven places with wrap-around; each array needs at least
			// (length-1)*18+1 points.
			NeiQuan[0][i] = nei[0][((i+7)%mb.length)*18];
			NeiQuan[1][i] = nei[1][((i+7)%mb.length)*18];
			GuanKaSuo[0][i] = guank[0][((i+7)%mb.length)*18];
			GuanKaSuo[1][i] = guank[1][((i+7)%mb.length)*18];
			GuanKa[0][i] = guan[0][((i+7)%mb.length)*18];
			GuanKa[1][i] = guan[1][((i+7)%mb.length)*18];
		}
		for(int i=0;i<mb.length;i++){
			mb[i] = new MyButton(GuanKa[0][i],GuanKa[1][i],i+1);
			System.out.println(i+" "+ (i>GameData.Record_index-1));
			// Levels at or beyond Record_index are locked and placed on the outer locked ring.
			if(i>GameData.Record_index-1){
				mb[i].setBol_suo(true);
				mb[i].setXY(GuanKaSuo[0][i],GuanKaSuo[1][i]);
			}
		}
		// The first level stays playable even when Record_index is 0.
		if(mb[0].getBol_suo()){
			mb[0].setBol_suo(false);
			mb[0].setXY(GuanKa[0][0],GuanKa[1][0]);
		}
		int_font_cont = 800;
	}

	@Override
	public void logic() {
		if(bol_gameing){
			mg.logic();
		}else{
			int_font_cont -= 3;
			if(int_font_cont<-4000){
				int_font_cont = 800;
			}
			if(bol_jianbian){
				// With steps of 10 the fade lasts 26 frames: cont reaches 260, passes 255, and the
				// game takes over with cont reset.
				cont = cont + 10;
				if(cont>255){
					bol_gameing = true;
					bol_jianbian = false;
					cont = 0;
				}
			}
		}
		
	}
	int conta = 0;
	private MyButton mb_yingyue;
	
	@Override
	public void paint(LGraphics g) {
		if(bol_gameing){
			mg.paint(g);
		}else{
			if(!bol_jianbian){//不渐变时
				g.drawImage(image_bk,0,0,LGraphics.TOP|LGraphics.LEFT);
				g.setColor(0xAAFFFFFF);
				g.setAlpha(80f);
				g.fillOval(200, 170, 400, 240);
				g.setColor(0x335B991F);
				g.setAlpha(160f);
				g.fillOval(210, 180, 380, 220);
				// Each link is drawn seven times at one-pixel offsets, making a thick line from
				// the inner ring point to the button centre.
				for(int i=0;i<mb.length;i++){
					g.setColor(0xffffffff);
					g.drawLine(NeiQuan[0][i], NeiQuan[1][i], mb[i].getX()+mb[i].getW()/2, mb[i].getY()+mb[i].getH()/2);
					g.drawLine(NeiQuan[0][i]+1, NeiQuan[1][i]+1, mb[i].getX()+mb[i].getW()/2+1, mb[i].getY()+mb[i].getH()/2+1);
					g.drawLine(NeiQuan[0][i]-1, NeiQuan[1][i]-1, mb[i].getX()+mb[i].getW()/2-1, mb[i].getY()+mb[i].getH()/2-1);
					g.drawLine(NeiQuan[0][i]+1, NeiQuan[1][i]-1, mb[i].getX()+mb[i].getW()/2+1, mb[i].getY()+mb[i].getH()/2-1);
					g.drawLine(NeiQuan[0][i]-1, NeiQuan[1][i]+1, mb[i].getX()+mb[i].getW()/2-1, mb[i].getY()+mb[i].getH()/2+1);
					g.drawLine(NeiQuan[0][i]+1, NeiQuan[1][i]+1, mb[i].getX()+mb[i].getW()/2-1, mb[i].getY()+mb[i].getH()/2-1);
					g.drawLine(NeiQuan[0][i]-1, NeiQuan[1][i]-1, mb[i].getX()+mb[i].getW()/2+1, mb[i].getY()+mb[i].getH()/2+1);
					mb[i].paint(g);
				}
				g.setColor(0xffffffff);
				g.drawString(Util.getStrings(MainActivity.am, R.string.framer), 400, 290,LGraphics.HCENTER|LGraphics.VCENTER);
				mb_yingyue.paint(g);
			}else{			//渐变时
				// The black layer's alpha falls as cont rises, so a cont of 100 gives an alpha of
				// 155.
				if(cont<255 && cont>=0){
					g.setColor(0x00000000);
					g.setAlpha(255-cont);
					g.fillRect(0, 0, 800, 480);
				}
			}
			g.setColor(0xff000000);
			g.setFont(30);
			g.drawString(Util.getStrings(MainActivity.am, R.string.shuo_ming1)+Util.getStrings(MainActivity.am, R.string.shuo_ming2), int_font_cont, 15,LGraphics.TOP|LGraphics.LEFT);
		}
	}

	@Override
	public void getDownMouse(int x, int y) {
		if(bol_gameing){
			mg.getDownMouse(x, y);
		}else if(!bol_jianbian){
			for(int i=0;i<mb.length;i++){
				mb[i].getDownMouse(x, y);
			}
			mb_yingyue.getDownMouse(x, y);
		}
	}

	@Override
	public void getUpMouse(int x, int y) {
		if(bol_gameing){
			mg.getUpMouse(x, y);
		}else if(!bol_jianbian){
			for(int i=0;i<mb.length;i++){
				if(mb[i].getUpMouse(x, y)){
					bol_jianbian = true;
					// The chosen level is initialised now, during the fade, so it is ready when
					// bol_gameing flips.
					mg.init(mb[i].getIndex());
				}
					
			}
			if(mb_yingyue.getUpMouse(x, y)){
				// The toggle follows the real playback state, then shows the opposite action on
				// the label and stores the new state in GameData.
				if(MyBKMusic.bol_bk_music){
					MyBKMusic.stop();
					mb_yingyue.setStr(Util.getStrings(MainActivity.am, R.string.music_on));
					GameData.bol_music = false;
				}else{
					MyBKMusic.play(true);
					mb_yingyue.setStr(Util.getStrings(MainActivity.am, R.string.music_off));
					GameData.bol_music = true;
				}
			}
		}
	}
	
	/**
	 * 闯关成功执行此操作使下一关可以
	 *游戏
	 */
	public void NextPass(){
		MyRanking mr = MyRanking.getMyRanking();
		// Unlocks the level after the one just cleared; after the last level there is none.
		if(mg.getGuanKa()+1 >= mb.length){
			return;
		}
		// Example: clearing index 2 unlocks index 3, moves its button onto the playable ring, and
		// pushes 4, the one-based level number, to the ranking.
		GameData.Record_index = mg.getGuanKa()+1;
		mb[GameData.Record_index].setBol_suo(false);
		mb[GameData.Record_index].setXY(GuanKa[0][GameData.Record_index],
				GuanKa[1][GameData.Record_index]);
		mr.push(GameData.Record_index+1);
	}

	@Override
	public void getMoveMouse(int x, int y) {
		if(!bol_gameing){
			for(int i=0;i<mb.length;i++){
				mb[i].getMoveMouse(x, y);
			}
			mb_yingyue.getMoveMouse(x, y);
		}else{
			mg.getMoveMouse(x, y);
		}
	}

	@Override
	public void gc() {
		// Cleanup is forwarded only while a level is running.
		if(bol_gameing){
			mg.gc();
		}
	}

}
