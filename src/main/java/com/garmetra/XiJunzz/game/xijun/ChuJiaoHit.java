/*
 * Runs one attack line from a unit toward a target unit in MyGameing.mg.xj, in three phases driven
 * by repeated logic() calls: extension, sustained hit, and retraction. setBol_shen() must be
 * called first: it copies the straight track from PointOrPoint and counts the nodes the line can
 * reach. logic() then grows start_cont node by node, starts the hit rings that carry effects to
 * the target, and shrinks start_cont back once bol_end is set. paint() reads the same counters
 * each frame to draw the nodes reached so far, the rings passing along them, and any cut part.
 */
package com.garmetra.XiJunzz.game.xijun;

import Tool.PointOrPoint;

import com.garmetra.XiJunzz.game.gameing.MyGameing;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/***************************************************************************
 * 出教的攻击逻辑类 <br>
 */
public class ChuJiaoHit {

	private boolean bol_hit = false; //攻击判定
	
	/**
	 * True once setBol_shen() has given the line a track; paint() draws nothing while it is false,
	 * and paint_quan() picks its inner fill from it.
	 */
	private boolean bol_shen = false; //攻击判定
	/**
	 * Extension phase: set by setBol_shen(), cleared by logic() when start_cont reaches
	 * start_max_cont, at which point bol_hit takes over.
	 */
	private boolean bol_start = false; //攻击判定
	/**
	 * Set from outside to make logic() retract the line; cleared again only by init().
	 */
	private boolean bol_end = false; //是否攻击到头
	
	private boolean bol_BeiQie = false; //是否被切住  --此状态是一种攻击结束状态(不能在进行下一次攻击)
	
	private int size = 8;
	
	public int[] trackX;
	public int[] trackY;
	
	private int startX;
	private int startY;
	private int endX;
	private int endY;
	
	private int bian_size_R ; //半径
	private int bian_size_di_R ; //底半径
	
	/**
	 * Nodes currently extended, compared in paint() against each node index (i-30-bian_size_R)/10.
	 */
	private int start_cont = 0; //压条计数器

	/**
	 * Number of reachable nodes counted by setBol_shen(); also the end of the cut countdown.
	 */
	private int start_max_cont = 0;//压条最大值
	private int start_cont_cont = 0;// 延迟 移动 计数器
	private int start_bodong_cont = 0; //周围白点 波动计数器
	
	private int BeiQie_cont = 0; //是否被切住计数器  --
	
	private int BianW = 2;//边宽 
	
	/**
	 * Set to -1 while extending and to 1 while retracting by logic(); read back through
	 * returnHP().
	 */
	private int hp = 0; //生命值
	
	private int color = 0;//颜色值
	
	/**
	 * Index into MyGameing.mg.xj of the target unit; -1 until setBol_shen() sets it.
	 */
	private int hit_xijun_index = -1; //hit 戏军的运行 索引
	
	private int hit_level = 1; //hit 能力的等级
	
	/**
	 * One ring per attack level; all null until extension finishes, which is why paint() checks
	 * each for null.
	 */
	private hit hitRings[];

	
	private int player_hit = 0; //攻击方  
	/**
	 * Compared in setBol_shen() with the hit_xijun_index of the target's own attacks.
	 */
	private int thisNO = -1; //索引
	
	public ChuJiaoHit(int color,int player_hit,int thisNO){
		this.color = color;
		this.thisNO = thisNO;
		this.player_hit = player_hit;
		init();
	}
	
	public void init(){
		endY = endX = startY = startX = 0;
		hit_xijun_index = -1;
		start_cont = 0;
		bol_start = false;
		bol_hit = false;
		bol_shen = false;
		bol_end = false;
		bol_BeiQie = false;
		BeiQie_cont = 0;
		start_max_cont = 0;
		start_cont_cont = 0;
		start_bodong_cont = 0;
		hit_level = 1;
		hitRings = new hit[3];
	}
	
	/**
	 * Added to every track coordinate when drawing.
	 */
	private final int zhongXin_PianYiX = 20;
	private final int zhongXin_PianYiY = 20;
	
	/** 攻击力的 圆圈 **/
	class hit{
		/**
		 * -1 while idle; otherwise the node index the ring has reached, matched against node
		 * indexes in paint().
		 */
		int cont = -1;
		int cont_yanchi = 0;
		
		int max_cont = 0;
		
		boolean bol_open_hit = false;
		public hit(int max_cont){
			this.max_cont = max_cont;
		}
		public void logic(){
			// Waits 16 calls after creation or after each arrival (cont_yanchi climbs from 0 to
			// 16) before the ring sets off again.
			if(cont_yanchi > 15){
				bol_open_hit = true;
			}else{
				cont_yanchi++;
			}
			
			if(bol_open_hit){
				cont++;
				
				// Arrival at the target: with max_cont 11, cont runs 0 to 11 over twelve opened
				// calls, then the effect is applied once and the delay restarts.
				if(cont >= max_cont){
					cont = -1;
					bol_open_hit = false;
					
					// A target with the same owner gains HP; any other owner loses HP, twice when
					// player_hit is 3, and is taken over by player_hit once its HP is 0 or less.
					cont_yanchi = 0;
					
					//中心判定 
					if(MyGameing.mg.xj.elementAt(hit_xijun_index).getPlayerORpc() == player_hit){
						MyGameing.mg.xj.elementAt(hit_xijun_index).addHP();
					}else{
						MyGameing.mg.xj.elementAt(hit_xijun_index).cutHP(); //地方的 戏军
						
						if(player_hit == 3){
							MyGameing.mg.xj.elementAt(hit_xijun_index).cutHP(); //地方的 戏军
						}
						
						if(MyGameing.mg.xj.elementAt(hit_xijun_index).getHP() <= 0){
							MyGameing.mg.xj.elementAt(hit_xijun_index).setPlayerORpc(player_hit); //地方的 戏军
						}
					}
				}
			}
		}
	}
	
	
	
	
	/**
	 * 攻击 逻辑
	 */
	public void logic(int bian_size_R,int bian_size_di_R){
		// Stored for paint() and setBol_shen(), which use them to trim both track ends.
		this.bian_size_R = bian_size_R;
		this.bian_size_di_R = bian_size_di_R;

		// Retraction removes one node per call while hp is held at 1.
		if(bol_end){//如果 完成攻击
			bol_start = false;
			bol_hit = false;
			
			if(start_cont>0){//攻击 在 压回去
				start_cont --;
				hp = 1;
			}else{
				// A cut line waits here with start_cont at 0 until the cut countdown below clears
				// bol_BeiQie; only then does init() reset everything.
				if(!bol_BeiQie){ //攻击结束(但是没被切断)
					init();
				}
			}
		}
		
		if(bol_start || bol_hit){
			// start_cont_cont counts calls; with the test >3 the line grows one node every fourth
			// call, so 11 nodes take about 44 calls.
			start_cont_cont++;
			if(bol_start){//如果 还在展开 压条状态
				// Extension done: rings get max_cont equal to the node count, so each one travels
				// the full line.
				if(start_cont>=start_max_cont){//已经展开 就转为持续攻击
					start_cont = start_max_cont;
					bol_start = false;
					bol_hit = true;
					hitRings[0] = new hit(start_cont); //队伍1;
					hitRings[1] = new hit(start_cont); //队伍2;
					hitRings[2] = new hit(start_cont); //队伍3;
				}else if(start_cont_cont>3){
					start_cont ++;
					hp = -1; //开始 压条状态  缩短到 边上
					start_cont_cont = 0;
				}
			}
			
			// Phase angle in degrees for the orbiting circles drawn by paint(), wrapping past 360.
			start_bodong_cont +=2;
			if(start_bodong_cont>360){
				start_bodong_cont = 0;
			}
			
			if(bol_hit){//生命值 返回地点 确认
				// hit_level decides how many rings advance; a level outside 1 to 3 advances none.
				if(hit_level == 1){ //等级1的攻击
					hitRings[0].logic();
				}else if(hit_level == 2){ //等级2的攻击
					hitRings[0].logic();
					hitRings[1].logic();
				}else if(hit_level == 3){ //等级3的攻击
					hitRings[0].logic();
					hitRings[1].logic();
					hitRings[2].logic();
				}
			}
		}
		
		
		// While cut, the target is affected on every call rather than only on ring arrival, and
		// BeiQie_cont counts up from the cut node to start_max_cont.
		if(bol_BeiQie){//如果 被切断了
			BeiQie_cont++;
			
			//中心判定 
			if(MyGameing.mg.xj.elementAt(hit_xijun_index).getPlayerORpc() == player_hit){
				MyGameing.mg.xj.elementAt(hit_xijun_index).addHP();
			}else{
				MyGameing.mg.xj.elementAt(hit_xijun_index).cutHP(); //地方的 戏军
				
				if(MyGameing.mg.xj.elementAt(hit_xijun_index).getHP() <= 0){
					MyGameing.mg.xj.elementAt(hit_xijun_index).setPlayerORpc(player_hit); //地方的 戏军
				}
			}
			
			if( BeiQie_cont >= start_max_cont){ //切断状态结束
				bol_BeiQie = false;
			}
		}
	}

	
	
	/**
	 * logic() overwrites this during extension and retraction.
	 */
	public void setHP(int hp){
		this.hp = hp;
	}
	
	public int returnHP(){
		return hp;
	}
	
	
	/** 画 转盘 的*/
	public void paint_quan(LGraphics g,int x,int y){
		// Draws a disc BianW larger on each side as a border, then the inner disc of size, whose
		// fill depends on bol_shen.
		g.setColor(-1);
		g.fillOval(x-BianW, y-BianW, size+BianW*2, size+BianW*2);
		if(bol_shen){
			g.setColor(-16777216);
			g.fillOval(x, y, size, size);
		}else{
			g.setColor(-5592406);
			g.fillOval(x, y, size, size);
		}
	}
	
	
	
	/**
	 * 渲染
	 * @param g
	 */
	public void paint(LGraphics g){
		if(!bol_shen){ //攻击标记 为false 则 不进行画图
			return;
		}
		if(bol_start || bol_hit || bol_end){
			
			// Same node selection as setBol_shen(): every tenth track index past bian_size_R+30
			// and short of the last bian_size_di_R+30 entries; with R=10 the first index is 50,
			// node (50-30-10)/10 = 1.
			for(int i=0;i<trackX.length-(bian_size_di_R+30); i++){
				if(i%10 == 0 &&
						i>(bian_size_R+30)){//要这样 获取展开的 次数 判断
					
					// Only nodes up to start_cont are shown, so the drawing grows and shrinks
					// along with logic().
					if( (i-30-bian_size_R)/10 <= start_cont ){ //动态显示
						
						/** 等级1的伤害 修饰 (两个圈) **/
						if(hit_level>=1 && hitRings[0] != null){
							// Ring 0's circle orbits at the minus sin/cos offset and ring 1's at
							// the plus offset, radius 10; a circle is filled where its ring
							// currently is, otherwise outlined.
							if(hitRings[0].cont == (i-30-bian_size_R)/10){ //如果 等于划过的 白色点的
								g.setColor(-3680684);
								g.fillOval(trackX[i]+zhongXin_PianYiX-(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY-(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}else{
								g.setColor(-1);
								g.drawOval(trackX[i]+zhongXin_PianYiX-(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY-(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}
						}else{
							g.setColor(-1);
							g.drawOval(trackX[i]+zhongXin_PianYiX-(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
									trackY[i]+zhongXin_PianYiY-(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
									10, 10);
						}
						
						/** 等级2的伤害 修饰  (两个圈)**/
						if(hit_level>=2 && hitRings[1] != null){
							if(hitRings[1].cont == (i-30-bian_size_R)/10){ //如果 等于划过的 白色点的
								g.setColor(-3680684);
								g.fillOval(trackX[i]+zhongXin_PianYiX+(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY+(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}else{
								g.setColor(-1);
								g.drawOval(trackX[i]+zhongXin_PianYiX+(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY+(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}
						}else{
							g.setColor(-1);
							g.drawOval(trackX[i]+zhongXin_PianYiX+(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
									trackY[i]+zhongXin_PianYiY+(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
									10, 10);
						}
						
						/** 等级3的伤害 修饰 **/
						if(hit_level>=3 && hitRings[2] != null){
							if(hitRings[2].cont == (i-30-bian_size_R)/10){ //如果 等于划过的 白色点的
								g.setColor(-3680684);
							}else{
								g.setColor(color);
							}
						}else{
							g.setColor(color);
						}
						// Centre dot of the node; ring 2 is shown only through this dot's color.
						g.fillOval(trackX[i]+zhongXin_PianYiX+1, trackY[i]+zhongXin_PianYiY+1, 8, 8);
					}
					
					// While cut, nodes from BeiQie_cont onward are drawn again with the same
					// marks, beyond what start_cont alone shows.
					if(bol_BeiQie && (i-30-bian_size_R)/10 >= BeiQie_cont){ //被切住的 伤害状态
						/** 等级1的伤害 修饰 (两个圈) **/
						if(hit_level>=1 && hitRings[0] != null){
							if(hitRings[0].cont == (i-30-bian_size_R)/10){ //如果 等于划过的 白色点的
								g.setColor(-3680684);
								g.fillOval(trackX[i]+zhongXin_PianYiX-(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY-(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}else{
								g.setColor(-1);
								g.drawOval(trackX[i]+zhongXin_PianYiX-(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY-(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}
						}else{
							g.setColor(-1);
							g.drawOval(trackX[i]+zhongXin_PianYiX-(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
									trackY[i]+zhongXin_PianYiY-(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
									10, 10);
						}
						
						/** 等级2的伤害 修饰  (两个圈)**/
						if(hit_level>=2 && hitRings[1] != null){
							if(hitRings[1].cont == (i-30-bian_size_R)/10){ //如果 等于划过的 白色点的
								g.setColor(-3680684);
								g.fillOval(trackX[i]+zhongXin_PianYiX+(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY+(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}else{
								g.setColor(-1);
								g.drawOval(trackX[i]+zhongXin_PianYiX+(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
										trackY[i]+zhongXin_PianYiY+(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
										10, 10);
							}
						}else{
							g.setColor(-1);
							g.drawOval(trackX[i]+zhongXin_PianYiX+(int)(Math.sin(Math.toRadians(start_bodong_cont+i)) * 10), 
									trackY[i]+zhongXin_PianYiY+(int)(Math.cos(Math.toRadians(start_bodong_cont+i)) * 10), 
									10, 10);
						}
						
						/** 等级3的伤害 修饰 **/
						if(hit_level>=3 && hitRings[2] != null){
							if(hitRings[2].cont == (i-30-bian_size_R)/10){ //如果 等于划过的 白色点的
								g.setColor(-3680684);
							}else{
								g.setColor(color);
							}
						}else{
							g.setColor(color);
						}
						g.fillOval(trackX[i]+zhongXin_PianYiX+1, trackY[i]+zhongXin_PianYiY+1, 8, 8);
					}
				}
			}
		}
	}
	
	
	
	/**
	 * 画出来 的 动 
	 */
	public void setBol_shen(int startX,int startY,int endX,int endY,int hit_xijun_index){
		
		System.out.println("startX: "+startX+"  startY:"+startY+"  hit->  endX:"+endX+" endY:"+endY);
		
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		// Checks the target's three attacks in order; the first whose target equals thisNO is told
		// to retract, but only when the target already belongs to player_hit.
		if(MyGameing.mg.xj.elementAt(hit_xijun_index).cjh[0].getHit_xijun_index() == thisNO){
			if(MyGameing.mg.xj.elementAt(hit_xijun_index).getPlayerORpc() == player_hit){
				MyGameing.mg.xj.elementAt(hit_xijun_index).cjh[0].setBol_end(true);
			}
		}else if(MyGameing.mg.xj.elementAt(hit_xijun_index).cjh[1].getHit_xijun_index() == thisNO){
			if(MyGameing.mg.xj.elementAt(hit_xijun_index).getPlayerORpc() == player_hit){
				MyGameing.mg.xj.elementAt(hit_xijun_index).cjh[1].setBol_end(true);
			}
		}else if(MyGameing.mg.xj.elementAt(hit_xijun_index).cjh[2].getHit_xijun_index() == thisNO){
			if(MyGameing.mg.xj.elementAt(hit_xijun_index).getPlayerORpc() == player_hit){
				MyGameing.mg.xj.elementAt(hit_xijun_index).cjh[2].setBol_end(true);
			}
		}
		
		this.bol_shen = true;
		this.hit_xijun_index = hit_xijun_index;
		// PointOrPoint's results are read through static getters, so they are copied at once into
		// this object's own arrays.
		PointOrPoint.setPoint(startX, startY, endX, endY);
		
		trackX = new int[PointOrPoint.getKx().length];
		trackY = new int[PointOrPoint.getKx().length];
		for(int i=0; i<PointOrPoint.getKx().length; i++){
			trackX[i] = PointOrPoint.getKx()[i];
			trackY[i] = PointOrPoint.getKy()[i];
		}
		
		bol_start = true;
		start_cont = 0;
		
		// Counts reachable nodes into start_max_cont, which init() resets to 0, using the sizes
		// from the latest logic() call; 200 points with R=10 and di_R=10 give indexes 50 to 150,
		// so 11 nodes.
		for(int i=0;i<trackX.length-(bian_size_di_R+30); i++){
			if(i%10 == 0 &&
					i>(bian_size_R+30)){//要这样 获取展开的 次数 判断
				start_max_cont++;
			}
		}
	}
	
	
	/**  获取hit 戏军的运行 索引
	 * @return
	 */
	public int getHit_xijun_index() {
		return hit_xijun_index;
	}


	public boolean isBol_shen() {
		return bol_shen;
	}


	public int getEndX() {
		return endX;
	}


	public int getEndY() {
		return endY;
	}

	/** 
	 * 设置 攻击等级
	 * @param hit_level
	 */
	public void setHit_level(int hit_level) {
		this.hit_level = hit_level;
	}

	
	
	public boolean isBol_end() {
		return bol_end;
	}
	public void setBol_end(boolean bol_end) {
		this.bol_end = bol_end;
	}
	
	public void setBol_end(boolean bol_end,int end_x,int end_y) {
		//是否碰到 最后的索引上
		if(bol_hit){
			for(int i=0;i<trackX.length-(bian_size_di_R+30); i++){
				if(  trackX[i] == end_x &&
						trackY[i] == end_y ){
					
					//设置 最大 计数器 
					BeiQie_cont = start_cont = (i-30-bian_size_R)/10;
					
					bol_BeiQie = true;
					break;
					
				}
			}
		}
		this.bol_end = bol_end;
	}


	
	
	public boolean isBol_hit() {
		return bol_hit;
	}

	public void setBol_hit(boolean bol_hit) {
		this.bol_hit = bol_hit;
	}


	/**
	 * Returns the arrays themselves, null before setBol_shen() has run.
	 */
	public int[] getTrackX() {
		return trackX;
	}


	public int[] getTrackY() {
		return trackY;
	}
	
	
	public void gc(){
		
	}
	
}
