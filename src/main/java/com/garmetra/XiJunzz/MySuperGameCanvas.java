/*
 * Abstract base screen that runs its own game-loop thread, started from the constructor. Each tick
 * counts down the activity's back-key cooldown, calls logic unless paused, calls repaint, then
 * sleeps for what is left of the frame. Touch coordinates are scaled from the view size to the
 * logical pingw×pingh area before they reach the abstract mouse handlers. Subclasses supply paint,
 * logic and those handlers, and draw into the fixed 800×480 buffer through gg.
 */
package com.garmetra.XiJunzz;

import com.garmetra.XiJunzz.data.Data;

import org.loon.framework.android.game.core.graphics.CanvasScreen;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public abstract class MySuperGameCanvas extends CanvasScreen implements Runnable{

	public LImage image_buffer;
	public LGraphics gg;
	private boolean bol_main = true;
	private boolean bol_pause = false;
	public int pingw;
	public int pingh;
	private int FPSc;//每帧的时间
	private int time_finish = 0;
	
	public void re(LGraphics g){
		// Clears the whole logical area with color 0.
		g.setColor(0);
		g.fillRect(0, 0, pingw, pingh);
	}
	
	@Override
	public void keyPressed(int keyCode) {
		
	}

	@Override
	public void keyReleased(int keyCode) {
		
	}
	
	//设置滑屏兼容机
		private int getMouseX(double x){
			// Scales from view pixels to logical units; for example, pingw 800, view width 1600
			// and x = 400.7 give 400 × 0.5 = 200.
			return (int) (((int)x)*((float)pingw/getWidth()));
		}
		private int getMouseY(double y){
			return (int) (((int)y) *((float)pingh/getHeight()));
		}
		
		
		@Override		
		public void pointerMove(double x, double y) {
			getMoveMouse(getMouseX(x), getMouseY(y));
		}

		@Override
		public void pointerPressed(double x, double y) {
			getDownMouse(getMouseX(x), getMouseY(y));
		}

		@Override
		public void pointerReleased(double x, double y) {
			getUpMouse(getMouseX(x), getMouseY(y));
		}
		
		public abstract void getDownMouse(int x,int y);
		public abstract void getMoveMouse(int x,int y);
		public abstract void getUpMouse(int x,int y);
	
		
		public void reStartRun(){
			//重新开始线程
			Thread t = new Thread(this);
			t.start();
		}
		
		public void setMainThread(Boolean MainThreadBol){
			bol_main = MainThreadBol;
		}
		public void setPause(Boolean BolPause){
			bol_pause = BolPause;
		}
		
		public MySuperGameCanvas(){
			this(Data.FPS,Data.pingw,Data.pingh);
		}		
		public MySuperGameCanvas(int FPS,int pingw,int pingh) {
			super();
			// Integer milliseconds per frame; for example, FPS 30 gives 33.
			this.FPSc = 1000/FPS;
			this.pingw = pingw;
			this.pingh = pingh;
			// The buffer size is fixed and does not follow pingw or pingh.
			image_buffer = new LImage(800,480);
			gg = image_buffer.getLGraphics();	
			
			Thread t = new Thread(this);
			t.start();		
		}
		
		
		@Override
		public void run() {
			while(bol_main){
				long startTime = System.currentTimeMillis();
				// After the exit dialog opens, back presses are re-enabled once more than 30 ticks
				// have passed, which is about one second at 33 ms per frame.
				if(!MainActivity.am.bol_exit){
					time_finish++;
					if(time_finish>30){
						MainActivity.am.bol_exit=true;
						time_finish=0;
					}
				}
				// While paused, logic is skipped but the screen still repaints.
				if (!bol_pause){
					logic();						 
				}
				repaint();
				long outTime = System.currentTimeMillis();
				// Sleeps for the rest of the frame; for example, a 10 ms tick with FPSc 33 sleeps
				// 23 ms. An overrun still sleeps 1 ms.
				if (outTime-startTime<=FPSc) {
					try {
						Thread.sleep(FPSc-(outTime-startTime));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}	
				}else{
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			System.out.println("Thread over");
		}

		@Override
		public abstract void paint(LGraphics gg);
		public abstract void logic();
}
