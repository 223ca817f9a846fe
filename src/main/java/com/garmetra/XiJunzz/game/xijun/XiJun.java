/*
 * Models one round game unit on the board: a body disc with hit points, an owner code in
 * playerORpc, and three ChuJiaoHit objects it launches at other units, reached through
 * MyGameing.mg.xj. Each tick logic() runs a timed launcher for owners other than 0 and 4, regrows
 * hp, moves hp gained or lost by the ChuJiaoHit objects into hp, and derives size, the ChuJiao
 * count and form from hp. paint() draws from that state, so it should follow logic() in a frame.
 * For owner 0, the pointer handlers turn a drag from this unit onto another into a launch.
 * setPlayerORpc hands the unit to a new owner and checks for a win or loss.
 */
package com.garmetra.XiJunzz.game.xijun;

import com.garmetra.XiJunzz.game.gameing.MyGameing;
import com.garmetra.XiJunzz.game.gameing.SuperImplements;
import com.garmetra.XiJunzz.tool.Util;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class XiJun implements SuperImplements {
	/**
	 * The three ChuJiaoHit objects; launching and the drag check only use the first ChuJiao of
	 * them, but all three get logic() and paint() every tick.
	 */
	public ChuJiaoHit[] cjh;
	/**
	 * form_final holds the bounds of form i, which covers hp in (form_final[i], form_final[i+1]];
	 * for example hp 100 lies in (80, 120], giving form 3.
	 */
	private int x, y, hp, size = 0, playerORpc = 0, // 0玩家//1 2 3 红 蓝 黄//4灰
			bianW = 3, // 边的宽度
			NeiQuan = 50, // 内圈
			WaiQuanW = 5, // 外圈宽度
			ChuJiao = 1, form = 0,
			form_final[] = { 0, 15, 40, 80, 120, 160, 200 },// 形态临界值 0 1 2 3 4 5 6
			maxHP=200,
			DongHua_count = 0, dx, dy;

	private boolean bol_DongHua = false,// 形态变化动画
			bol_down = false, // 点击状态
			bol_down_move = false, // 外圈出现线
			bol_up=false;
	/**
	 * Last pointer position, the far end of the drag line drawn in paint().
	 */
	private int int_playerX, int_playerY;

	private boolean bol_ai = false;
	private int int_ai_cont = 0, int_ai_index = 0,

	int_ChuJiao_cont = 0, // 触角动画动作张数
			int_ChuJiao_v = 1, // 张数帧动作速率
			int_cont_WaiQuan = 0, MyaddHP_cont = 0, thisHP_color4 = 0;
	/**
	 * Offset from the top-left corner x, y to the body centre, equal to NeiQuan / 2.
	 */
	private final int zhongXin_PianYiX = 25, zhongXin_PianYiY = 25;
	/**
	 * Point rings from Util.getOvalPoint; row [0] holds x and row [1] holds y, read as ring[0][i],
	 * ring[1][i] by paint().
	 */
	private int[][] ring_outer, ring_inner, ring_middle;
	private LImage[] image_ChuDong;
	/**
	 * color is the owner colour passed to each ChuJiaoHit; NO is this unit's number, given to
	 * other units' ChuJiaoHit as the target of a launch.
	 */
	private int color,NO=0;
	boolean bol_temp=false;
	/**
	 * hp is clamped to 10..200, but thisHP_color4 keeps the raw argument for setPlayerORpc, and
	 * size comes from the raw argument until the first logic() tick recomputes it from the clamped
	 * hp.
	 */
	public XiJun(int x, int y, int hp, int player,int NO) {
		super();
		this.x = x;
		this.y = y;
		this.NO=NO;
		thisHP_color4 = hp;
		// 最小是10
		if (hp < 10) {
			this.hp = 10;
		} else if (hp > 200) {
			this.hp = 200;
		} else {
			this.hp = hp;
		}
		this.playerORpc = player;
		size = hp / 10;
		switch (playerORpc) {
		case 0:
			color = -13391309;
			break;
		case 1:
			color = -5622989;
			break;
		case 2:
			color = -15658735;
			break;
		case 3:
			color = -5622870;
			break;
		case 4:
			color = -7829368;
			break;
		case 5:
			break;
		}
		cjh = new ChuJiaoHit[3];
		cjh[0] = new ChuJiaoHit(color, playerORpc,NO);
		cjh[1] = new ChuJiaoHit(color, playerORpc,NO);
		cjh[2] = new ChuJiaoHit(color, playerORpc,NO);

		// Builds 20 frames of 20x30 pixels for the swinging antenna, each frame holding one arc.
		image_ChuDong = new LImage[20];
		int[] int_temp = new int[] { 90, 80, 70, 60, 50, 40, 30, 20, 10, 2, 12, 20,
				30, 40, 50, 60, 70, 80, 90, 100 };
		for (int i = 0; i < int_temp.length; i++) {
			image_ChuDong[i] = new LImage(20, 30, true);

			LGraphics tempG = image_ChuDong[i].getLGraphics();
			tempG.setColor(-1);
			int temp = int_temp[i];
			// The first ten frames hold the right edge of an oval that ends at x 11, the last ten
			// the left edge of one that starts at x 10; the width from int_temp sets how sharply
			// the arc bends.
			if (i < int_temp.length >> 1) {
				tempG.drawOval(-temp, -20, temp + 11, 100);

			} else {
				tempG.drawOval(10, -20, temp + 1, 100);

			}
		}
		// 求圆的坐标 开始
		ring_outer = Util.getOvalPoint(NeiQuan / 2 + x, NeiQuan / 2 + y,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 + 15,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 + 15);

		// Rings are centred on the inner circle, whose top-left corner is x, y. The outer ring
		// diameter is 66 + 2 * size; at hp 120, size 12 gives radius 45, so ring_outer lies at 60, ring_inner
		// at 30 and ring_middle at 45.
		ring_inner = Util.getOvalPoint(NeiQuan / 2 + x, NeiQuan / 2 + y,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 - 15,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 - 15);

		ring_middle = Util.getOvalPoint(NeiQuan / 2 + x, NeiQuan / 2 + y,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2);
		// 求圆的坐标 结束
	}

	/**
	 * Resets the animation and regrowth counters only; hp, owner and rings are left as they are.
	 */
	@Override
	public void init() {
		DongHua_count = 0;
		int_ChuJiao_cont = 0;
		int_ChuJiao_v = 1;
		MyaddHP_cont = 0;
	}

	@Override
	public void logic() {
		
		// The timed launcher runs only for owners other than 0 and 4.
		if(playerORpc!=0&&playerORpc!=4){
			
		
		int_ai_cont++;
		//电脑逻辑
		if(playerORpc!=3){
			// Owner 3 gets a chance every 241 ticks; the other owners get one every 181 ticks.
			if(int_ai_cont>180){
				int_ai_cont=0;
				bol_ai=true;
			}
		}else{//黄电脑逻辑耗时
			if(int_ai_cont>240){
				int_ai_cont=0;
				bol_ai=true;
			}
		}
		if(bol_ai){
			// With hp 18 or less the chance is passed over, but bol_ai is still cleared below, so
			// the count starts again.
			if(hp>18){
			
			// Owners other than 3 move int_ai_index on by one before each chance, wrapping to 0 at
			// the end, so they pick a different starting unit each time; owner 3 always starts
			// from the stored index.
			if(playerORpc!=3){
				int_ai_index++;
				
			}
			if(int_ai_index>=MyGameing.mg.xj.size()){
				int_ai_index=0;
			}
			for (int i = int_ai_index; i < MyGameing.mg.xj.size(); i++) {
				// The first unit with a different owner becomes the target, and its press flags
				// are cleared.
				if (MyGameing.mg.xj.elementAt(i).getPlayerORpc() != playerORpc) {
					MyGameing.mg.xj.elementAt(i).setBol_up(false);
					MyGameing.mg.xj.elementAt(i).setBol_down(false);
					dx = MyGameing.mg.xj.elementAt(i).getX();
					dy = MyGameing.mg.xj.elementAt(i).getY();
					if (dx == x && dy == y) {

						System.out.println("xiang deng break;");
						break;

					}
					// Within the first ChuJiao objects, the search stops if one already ends at
					// the target; otherwise the first one not yet extended is sent from this unit
					// to the target.
					for (int j = 0; j < ChuJiao; j++) {
						if (cjh[j].getEndX() == dx
								&& cjh[j].getEndY() == dy) {
							break;
						}
						if (!cjh[j].isBol_shen()) {

							cjh[j].setBol_shen(x, y, dx, dy, MyGameing.mg.xj.elementAt(i).getNO());
							break;
						}
					}
				
					// Owners other than 3 stop after one target, while owner 3 goes on through
					// every later unit, so it can launch at several in one chance.
					if(playerORpc!=3){
						break;
					}
				}
			}
			}
			bol_ai=false;
		}
		}
		
		
		
		
		
		MyaddHP_cont++;
		// Regrowth needs more than 50 - form * 4 ticks, so one point every 51 ticks at form 0 and
		// every 31 at form 5; owner 4 never regrows, and owner 3 gains 2 points.
		if (MyaddHP_cont > (50 - form * 4)
				&& playerORpc != 4) {
			MyaddHP_cont = 0;
			hp += 1;
			if(playerORpc==3){
				hp+=1;
			}
			// 求圆的坐标 开始
			ring_outer = Util.getOvalPoint(x + NeiQuan / 2, y + NeiQuan / 2,
					(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 + 15,
					(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 + 15);

			ring_inner = Util.getOvalPoint(x + NeiQuan / 2, y + NeiQuan / 2,
					(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 - 15,
					(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 - 15);

			ring_middle = Util.getOvalPoint(x + NeiQuan / 2, y + NeiQuan / 2,
					(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2,
					(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2);
			// 求圆的坐标 结束
		}

		if (hp >= maxHP) {
			hp = maxHP;
		}
		if(hp<=0){
			hp=0;
		}
		// Only the first extended ChuJiaoHit is ended per tick, because of the else-if chain.
		if (hp <= 2) {// 杀死自己射出去的未留下分身的线
			if (cjh[0].isBol_shen()) {
				cjh[0].setBol_end(true);
			} else if (cjh[1].isBol_shen()) {
				cjh[1].setBol_end(true);
			} else if (cjh[2].isBol_shen()) {
				cjh[2].setBol_end(true);
			}

		}

		// hp 0 to 15 gives 1, 16 to 119 gives 2, and 120 or more gives 3; for example hp 16 gives
		// 2.
		if (hp > 15 && hp < 120) {
			ChuJiao = 2;
		} else if (hp >= 120) {
			ChuJiao = 3;
		} else {
			ChuJiao = 1;
		}
		for (int i = 0; i < cjh.length; i++) {
			cjh[i].setHit_level(ChuJiao);

			// A ChuJiaoHit with hit index -1 has no target, so -1 is passed in place of the target
			// unit's size.
			int temp = cjh[i].getHit_xijun_index() == -1 ? -1
					: MyGameing.mg.xj.elementAt(cjh[i].getHit_xijun_index()).size;

			cjh[i].logic(size, temp);

			// The hp a ChuJiaoHit holds is only taken when the sum stays within 0..200; otherwise
			// it is left in the object for a later tick, for example 10 pending at hp 195.
			if ((hp + cjh[i].returnHP() <= 200)
					&& (hp + cjh[i].returnHP() >= 0)) {
				hp += cjh[i].returnHP();
				cjh[i].setHP(0);
			}

		}
		// size is hp / 10, so hp 120 gives 12 and a ring diameter 24 pixels wider than at hp 0.
		size = hp / 10;
		int temp_form = form;
		// hp outside every bound range, such as 0, leaves form as it was.
		for (int i = 0; i + 1 < form_final.length; i++) {
			if (hp > form_final[i] && hp <= form_final[i + 1]) {
				form = i;
			}
		}
		// A change of form starts a 21-tick animation in which paint() widens a band of outlines
		// by DongHua_count pixels on each side.
		if (form != temp_form) {
			if (!bol_DongHua) {
				bol_DongHua = true;
			}
		}
		if (bol_DongHua) {
			DongHua_count++;
			if (DongHua_count > 20) {
				DongHua_count = 0;
				bol_DongHua = false;
			}
		}
		// The frame index goes back and forth over 0..19 and turns at each end, so it stays a
		// valid index into image_ChuDong.
		int_ChuJiao_cont += int_ChuJiao_v;
		if (int_ChuJiao_cont <= 0) {
			int_ChuJiao_v = 1;
		}
		if (int_ChuJiao_cont >= image_ChuDong.length - 1) {
			int_ChuJiao_v = -1;
		}

		// The orbit advances one point per tick at form 3 and two above. It wraps to 0 once past
		// the last index of ring_outer, before paint reads it.
		if (form >= 3) {
			if (form == 3) {
				int_cont_WaiQuan++;
			} else {
				int_cont_WaiQuan += 2;
			}
			if (int_cont_WaiQuan > ring_outer[0].length - 1) {
				int_cont_WaiQuan = 0;
			}
		}
		// At hp 1 or less every extended ChuJiaoHit that has not hit anything is ended.
		if (hp<=1) {
			for (int i = 0; i < cjh.length; i++) {
				if (cjh[i].isBol_shen() && !cjh[i].isBol_hit()) {
					cjh[i].setBol_end(true);
				}
			}
		}
	}

	/**
	 * Paints in layers: the press highlight, the outer ring outline three pixels thick, the form
	 * animation, the body in owner colour with hp in the middle, the ChuJiaoHit objects, the form
	 * decorations and last the drag line.
	 */
	@Override
	public void paint(LGraphics g) {
		// A translucent disc 4 pixels wider than the outer ring marks a pressed unit; a second one
		// is drawn over the outlines below.
		if (bol_down) {
			g.setColor(-9474246);//第二种颜色
			g.setAlpha(170f);

			g.fillOval(x - size - bianW - WaiQuanW - 2, // X
					y - size - bianW - WaiQuanW - 2, // Y
					NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 + 4, NeiQuan
							+ (size << 1) + bianW * 2 + WaiQuanW * 2 + 4);
		}
		g.setColor(-1);
		// A disc bianW wider on each side than the body shows as a rim once the body is filled
		// over it.
		g.fillOval(x - bianW, y - bianW, NeiQuan + bianW * 2, NeiQuan + bianW
				* 2);
		g.setColor(-1);//圈圈颜色

		g.drawOval(x - size - bianW - WaiQuanW, y - size - bianW - WaiQuanW,
				NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2, NeiQuan
						+ (size << 1) + bianW * 2 + WaiQuanW * 2);

		g.drawOval(x - size - bianW - WaiQuanW - 1, y - size - bianW
				- WaiQuanW - 1, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW
				* 2 + 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 + 2);

		g.drawOval(x - size - bianW - WaiQuanW + 1, y - size - bianW
				- WaiQuanW + 1, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW
				* 2 - 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 - 2);
		if (bol_down) {
			
			g.setColor(-526519);//环

			
			g.setAlpha(200f);

			g.fillOval(x - size - bianW - WaiQuanW - 2, // X
					y - size - bianW - WaiQuanW - 2, // Y
					NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 + 4, NeiQuan
							+ (size << 1) + bianW * 2 + WaiQuanW * 2 + 4);
		}
		// Seven outlines offset -3..+3 pixels from the outer ring, each grown by DongHua_count on
		// every side, make the widening band.
		if (bol_DongHua) {
			g.setAlpha(150f);
			g.drawOval(
					x - size - bianW - WaiQuanW - 3 - DongHua_count,
					y - size - bianW - WaiQuanW - 3 - DongHua_count,
					NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 + 6 + DongHua_count
							* 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW
							* 2 + 6 + DongHua_count * 2);

			g.setAlpha(150f);
			g.drawOval(
					x - size - bianW - WaiQuanW - 2 - DongHua_count,
					y - size - bianW - WaiQuanW - 2 - DongHua_count,
					NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 + 4 + DongHua_count
							* 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW
							* 2 + 4 + DongHua_count * 2);

			g.setAlpha(100f);
			g.drawOval(
					x - size - bianW - WaiQuanW - 1 - DongHua_count,
					y - size - bianW - WaiQuanW - 1 - DongHua_count,
					NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 + 2 + DongHua_count
							* 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW
							* 2 + 2 + DongHua_count * 2);

			g.setAlpha(100f);
			g.drawOval(x - size - bianW - WaiQuanW - DongHua_count, y - size
					- bianW - WaiQuanW - DongHua_count, NeiQuan
					+ (size << 1) + bianW * 2 + WaiQuanW * 2 + DongHua_count * 2,
					NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 + DongHua_count
							* 2);

			g.setAlpha(100f);
			g.drawOval(x - size - bianW - WaiQuanW + 1 - DongHua_count, y
					- size - bianW - WaiQuanW + 1 - DongHua_count, NeiQuan
					+ (size << 1) + bianW * 2 + WaiQuanW * 2 - 2 + DongHua_count
					* 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 - 2
					+ DongHua_count * 2);

			g.setAlpha(150f);
			g.drawOval(x - size - bianW - WaiQuanW + 2 - DongHua_count, y
					- size - bianW - WaiQuanW + 2 - DongHua_count, NeiQuan
					+ (size << 1) + bianW * 2 + WaiQuanW * 2 - 4 + DongHua_count
					* 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 - 4
					+ DongHua_count * 2);

			g.setAlpha(150f);
			g.drawOval(x - size - bianW - WaiQuanW + 3 - DongHua_count, y
					- size - bianW - WaiQuanW + 3 - DongHua_count, NeiQuan
					+ (size << 1) + bianW * 2 + WaiQuanW * 2 - 6 + DongHua_count
					* 2, NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2 - 6
					+ DongHua_count * 2);
		}

		switch (playerORpc) {
		case 0:
			g.setColor(-13391309);
			break;
		case 1:
			g.setColor(-5622989);
			break;
		case 2:
			g.setColor(-15658735);
			break;
		case 3:
			g.setColor(-5622870);
			break;
		case 4:
			g.setColor(-7829368);
			break;
		}
		g.fillOval(x, y, NeiQuan, NeiQuan);
		g.setColor(-1);
		g.setFont(23);
		
		// The hp value is centred on the body, 3 pixels below its middle.
		g.drawString(hp+"", x+(NeiQuan>>1), y+(NeiQuan>>1)+3,LGraphics.HCENTER|LGraphics.VCENTER);
		
		// The small markers for the ChuJiaoHit objects sit 10 pixels apart and stay centred on x +
		// 21 whatever their count: one at x + 21, two at x + 16 and x + 26, three at x + 11, x +
		// 21 and x + 31.
		int pianyiX=11;
		int pianyiY=31;
		if(ChuJiao==1){
			cjh[0].paint_quan(g, x+pianyiX+10, y+pianyiY);
		}else if(ChuJiao==2){
			cjh[0].paint_quan(g, x+pianyiX+5, y+pianyiY);
			cjh[1].paint_quan(g, x+pianyiX+10+5, y+pianyiY);
		}else if(ChuJiao==3){
			cjh[0].paint_quan(g, x+pianyiX, y+pianyiY);
			cjh[1].paint_quan(g, x+pianyiX+10, y+pianyiY);
			cjh[2].paint_quan(g, x+pianyiX+20, y+pianyiY);
		}
		cjh[0].paint(g);
		cjh[1].paint(g);
		cjh[2].paint(g);

		// 天线动画，其他线条；高形态依次落入低形态的画法
		switch (form) {
		case 0:

			break;
		case 1:
			for (int i = 0; i < ring_outer[0].length; i++) {
				// Antennas stand at eight ring points 45 apart, each rotated by -(i - 120); points
				// 45 and 135 use the mirrored frame so they swing against the rest.
				if (i == 0 || i == 45 || i == 90 || i == 135 || i == 180
						|| i == 225 || i == 270 || i == 315) {
					if (i != 45 && i != 135) {
						Util.PaintRotate(image_ChuDong[int_ChuJiao_cont],
								ring_outer[0][i], ring_outer[1][i], -(i - 120), g, true);// 天线
					} else {
						Util.PaintRotate(image_ChuDong[(image_ChuDong.length
								- 1 - int_ChuJiao_cont)], ring_outer[0][i],
								ring_outer[1][i], -(i - 120), g, true);// 天线
					}
				}
			}
			break;
		case 5: {
			g.setColor(-1);
			// Two shells sit on the inner ring ring_inner, offset 90 points and moving in opposite
			// directions. Indices are taken modulo length - 1, so the last point is never used.
			g.fillOval(ring_inner[0][(ring_inner[0].length - 1 - int_cont_WaiQuan + 90)
					% (ring_inner[0].length - 1)] - 5, ring_inner[1][(ring_inner[0].length - 1
					- int_cont_WaiQuan + 90) % (ring_inner[0].length - 1)] - 5, 10, 10);

			g.fillOval(ring_inner[0][(int_cont_WaiQuan + 90)
					% (ring_inner[0].length - 1)] - 5, ring_inner[1][(int_cont_WaiQuan + 90)
					% (ring_inner[0].length - 1)] - 5, 10, 10);

			// 天线炮弹
			switch (playerORpc) {
			case 0:
				g.setColor(-13391309);
				break;
			case 1:
				g.setColor(-5622989);
				break;
			case 2:
				g.setColor(-15658735);
				break;
			case 3:
				g.setColor(-5622870);
				break;
			case 4:
				g.setColor(-7829368);
				break;
			}
			g.fillOval(ring_inner[0][(ring_inner[0].length - 1 - int_cont_WaiQuan + 90)
					% (ring_inner[0].length - 1)] - 4, ring_inner[1][(ring_inner[0].length
					- 1 - int_cont_WaiQuan + 90) % (ring_inner[0].length - 1)] - 4,
					8, 8);

			g.fillOval(ring_inner[0][(int_cont_WaiQuan + 90)
					% (ring_inner[0].length - 1)] - 4, ring_inner[1][(int_cont_WaiQuan + 90)
					% (ring_inner[0].length - 1)] - 4, 8, 8);
			// 天线炮弹结束
		}
		case 4:
			g.setColor(-1);
			// Form 4 adds a shell going the other way round ring_outer, at index length - 1 -
			// int_cont_WaiQuan, to the one drawn for form 3.
			g.fillOval(ring_outer[0][ring_outer[0].length - 1 - int_cont_WaiQuan] - 5,
					ring_outer[1][ring_outer[0].length - 1 - int_cont_WaiQuan] - 5, 10, 10);
			// 天线炮弹
			switch (playerORpc) {
			case 0:
				g.setColor(-13391309);
				break;
			case 1:
				g.setColor(-5622989);
				break;
			case 2:
				g.setColor(-15658735);
				break;
			case 3:
				g.setColor(-5622870);
				break;
			case 4:
				g.setColor(-7829368);
				break;
			}
			g.fillOval(ring_outer[0][ring_outer[0].length - 1 - int_cont_WaiQuan] - 4,
					ring_outer[1][ring_outer[0].length - 1 - int_cont_WaiQuan] - 4, 8, 8);

			// 天线炮弹结束
		case 3:
			g.setColor(-1);
			// int_cont_WaiQuan is wrapped in logic(), so this index stays within ring_outer.
			g.fillOval(ring_outer[0][int_cont_WaiQuan] - 5,
					ring_outer[1][int_cont_WaiQuan] - 5, 10, 10);

			// 天线炮弹
			switch (playerORpc) {
			case 0:
				g.setColor(-13391309);
				break;
			case 1:
				g.setColor(-5622989);
				break;
			case 2:
				g.setColor(-15658735);
				break;
			case 3:
				g.setColor(-5622870);
				break;
			case 4:
				g.setColor(-7829368);
				break;
			}
			g.fillOval(ring_outer[0][int_cont_WaiQuan] - 4,
					ring_outer[1][int_cont_WaiQuan] - 4, 8, 8);

			// 天线炮弹结束
		case 2:
			int int_temp_image;
			int int_temp_image_1;
			for (int i = 0; i < ring_outer[0].length; i++) {
				if (i == 0 || i == 45 || i == 90 || i == 135 || i == 180
						|| i == 225 || i == 270 || i == 315) {
					if (i != 45 && i != 135) {
						Util.PaintRotate(image_ChuDong[int_ChuJiao_cont],
								ring_outer[0][i], ring_outer[1][i], -(i - 120), g, true);// 天线
					} else {
						Util.PaintRotate(image_ChuDong[(image_ChuDong.length
								- 1 - int_ChuJiao_cont)], ring_outer[0][i],
								ring_outer[1][i], -(i - 120), g, true);// 天线
					}
					// Shell size follows the antenna frame: int_ChuJiao_cont >> 2 runs 0..4, so
					// the diameter runs from 10 to 18 pixels with a rim 4 pixels wider, for
					// example 18 and 22 at frame 19.
					int_temp_image = int_ChuJiao_cont >> 2;
					int_temp_image_1 = (image_ChuDong.length - 1 - int_ChuJiao_cont) >> 2;
					if (i != 45 && i != 135) {
						g.setColor(-1);
						g.fillOval(ring_middle[0][i] - 5 - int_temp_image - 2,
								ring_middle[1][i] - 5 - int_temp_image - 2,
								int_temp_image * 2 + 10 + 4, int_temp_image * 2
										+ 10 + 4);
						switch (playerORpc) {
						case 0:
							g.setColor(-13391309);
							break;
						case 1:
							g.setColor(-5622989);
							break;
						case 2:
							g.setColor(-15658735);
							break;
						case 3:
							g.setColor(-5622870);
							break;
						case 4:
							g.setColor(-7829368);
							break;
						}

						g.fillOval(ring_middle[0][i] - 5 - int_temp_image,
								ring_middle[1][i] - 5 - int_temp_image, int_temp_image
										* 2 + 10, int_temp_image * 2 + 10);// 炮弹
					} else {
						g.setColor(-1);
						g
								.fillOval(ring_middle[0][i] - 5 - int_temp_image_1
										- 2, ring_middle[1][i] - 5 - int_temp_image_1
										- 2, int_temp_image_1 * 2 + 10 + 4,
										int_temp_image_1 * 2 + 10 + 4);

						switch (playerORpc) {
						case 0:
							g.setColor(-13391309);
							break;
						case 1:
							g.setColor(-5622989);
							break;
						case 2:
							g.setColor(-15658735);
							break;
						case 3:
							g.setColor(-5622870);
							break;
						case 4:
							g.setColor(-7829368);
							break;
						}
						g.fillOval(
								ring_middle[0][i] - 5 - int_temp_image_1,
								ring_middle[1][i] - 5 - int_temp_image_1,
								int_temp_image_1 * 2 + 10,
								int_temp_image_1 * 2 + 10);
					}

				}
			}
			break;
		case 7:
			break;
		}

		// Nine one-pixel lines offset by -1..+1 in x and y draw a thick line from the body centre
		// to the pointer.
		if (bol_down_move) {
			g.setColor(-171);
			g.drawLine(x + zhongXin_PianYiX, y + zhongXin_PianYiY, int_playerX, int_playerY);
			g.drawLine(x + zhongXin_PianYiX + 1, y + zhongXin_PianYiY + 1, int_playerX + 1,
					int_playerY + 1);
			g.drawLine(x + zhongXin_PianYiX - 1, y + zhongXin_PianYiY - 1, int_playerX - 1,
					int_playerY - 1);
			g.drawLine(x + zhongXin_PianYiX + 1, y + zhongXin_PianYiY - 1, int_playerX + 1,
					int_playerY - 1);
			g.drawLine(x + zhongXin_PianYiX - 1, y + zhongXin_PianYiY + 1, int_playerX - 1,
					int_playerY + 1);
			g.drawLine(x + zhongXin_PianYiX + 1, y + zhongXin_PianYiY, int_playerX + 1,
					int_playerY);
			g.drawLine(x + zhongXin_PianYiX - 1, y + zhongXin_PianYiY, int_playerX - 1,
					int_playerY);
			g
					.drawLine(x + zhongXin_PianYiX, y + zhongXin_PianYiY + 1, int_playerX,
							int_playerY + 1);
			g
					.drawLine(x + zhongXin_PianYiX, y + zhongXin_PianYiY - 1, int_playerX,
							int_playerY - 1);

		}
	}

	/**
	 * For owner 0, a press within a box 5 pixels wider than the body on each side selects the
	 * unit; the drag line only starts when one of the first ChuJiao ChuJiaoHit objects is free.
	 */
	@Override
	public void getDownMouse(int x, int y) {
		// 做坐标判断
		if(playerORpc==0){
		if (Util.hitPoint(x, y, this.x - 5, this.y - 5, NeiQuan + 10, NeiQuan
				+ 10)) {
			bol_down = true;
			for (int j = 0; j < ChuJiao; j++) {

				if (!cjh[j].isBol_shen()) {
					bol_down_move = true;
					break;
				}
			}
			int_playerX = x;
			int_playerY = y;
		} else {
			bol_down = false;
		}
		}
	}

	/**
	 * On release, the target is the first unit with both bol_up and bol_down set, as its own
	 * getMoveMouse leaves them while the pointer is inside its box; its flags are cleared and a
	 * free ChuJiaoHit is sent to it by the same rules as the timed launcher.
	 */
	@Override
	public void getUpMouse(int x, int y) {
		if(playerORpc==0){
			if (bol_down_move) {
				bol_down_move = false;
				
				for (int i = 0; i < MyGameing.mg.xj.size(); i++) {
					if (MyGameing.mg.xj.elementAt(i).isBol_up()&&MyGameing.mg.xj.elementAt(i).isBol_down()) {
						MyGameing.mg.xj.elementAt(i).setBol_up(false);
						MyGameing.mg.xj.elementAt(i).setBol_down(false);
						dx = MyGameing.mg.xj.elementAt(i).getX();
						dy = MyGameing.mg.xj.elementAt(i).getY();
						if (dx == this.x && dy == this.y) {
							System.out.println("xiang deng break;");
							break;
							
						}
						for (int j = 0; j < ChuJiao; j++) {
							if (cjh[j].getEndX() == dx
									&& cjh[j].getEndY() == dy) {
								break;
							}
							if (!cjh[j].isBol_shen()) {
								
								cjh[j].setBol_shen(this.x, this.y, dx, dy, MyGameing.mg.xj.elementAt(i).getNO());
								break;
							}
						}
						break;
					}
				}
			}
		}
		// A release outside this unit's box clears the press highlight.
		if (!bol_up) {
			bol_down = false;
		}
		 
	}

	/**
	 * Every owner tracks whether the pointer is inside its box; owner 0 also moves the drag line
	 * with the pointer, and drops the drag once no ChuJiaoHit among the first ChuJiao is free.
	 */
	@Override
	public void getMoveMouse(int x, int y) {
		if(playerORpc==0){
		if (Util.hitPoint(x, y, this.x - 5, this.y - 5, NeiQuan + 10, NeiQuan
				+ 10)) {
			bol_down = true;
			bol_up=true;
		} else {
			
			bol_down = false;
			bol_up=false;
		}
		boolean bol_temp=false;
		for (int i = 0; i < ChuJiao; i++) {
			if (!cjh[i].isBol_shen()) {
				bol_temp = true;
				break;
			}
		}

		if (bol_down_move&&bol_temp) {
			int_playerX = x;
			int_playerY = y;
		} else {
			bol_down_move = false;
		}
		}else{
			if (Util.hitPoint(x, y, this.x - 5, this.y - 5, NeiQuan + 10, NeiQuan
					+ 10)) {
				bol_down = true;
				bol_up=true;
			} else {
				
				bol_down = false;
				bol_up=false;
			}
		}
	}


	public void setMaxHP(int maxHP) {
		this.maxHP = maxHP;
	}

	/**
	 * The rings are rebuilt from the current size before hp is set, and size itself is only
	 * updated by the next logic() tick.
	 */
	public void setHp(int hp) {
		// 求圆的坐标 开始
		ring_outer = Util.getOvalPoint(x + NeiQuan / 2, y + NeiQuan / 2, (NeiQuan
				+ (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 + 15,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 + 15);

		ring_inner = Util.getOvalPoint(x + NeiQuan / 2, y + NeiQuan / 2, (NeiQuan
				+ (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 - 15,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2 - 15);

		ring_middle = Util.getOvalPoint(x + NeiQuan / 2, y + NeiQuan / 2, (NeiQuan
				+ (size << 1) + bianW * 2 + WaiQuanW * 2) / 2,
				(NeiQuan + (size << 1) + bianW * 2 + WaiQuanW * 2) / 2);
		// 求圆的坐标 结束
		this.hp = hp;
	}

	public boolean isBol_up() {
		return bol_up;
	}

	public void setBol_up(boolean bol_up) {
		this.bol_up = bol_up;
	}

	public boolean isBol_down() {
		return bol_down;
	}

	public void setBol_down(boolean bol_down) {
		this.bol_down = bol_down;
	}

	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}

	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}

	@Override
	public void gc() {
		
	}

	public void addHP() {
		hp += 1;
	}

	/**
	 * Owner 4 loses 3 points per call, other owners 1.
	 */
	public void cutHP() {
		hp -= 1;
		if(playerORpc==4){
			hp-=2;
		}
	}

	public int getHP() {
		return hp;
	}

	/**
	 * A unit leaving owner 4 gets back the hp given to the constructor, any other gains 10.
	 */
	public void setPlayerORpc(int playerORpc) {

		
		if(this.playerORpc==4){
			System.out.println("color4 hp:"+thisHP_color4);
			hp=thisHP_color4;
		}else{
			hp+=10;

		}
		
		// All three ChuJiaoHit objects are replaced by new ones with the new colour and owner, so
		// any extended one is dropped.
		if(cjh!=null){
		cjh[0]=null;
		cjh[1]=null;
		cjh[2]=null;
			cjh=null;
		}
		switch (playerORpc) {
		case 0:
			color = -13391309;
			break;
		case 1:
			color = -5622989;
			break;
		case 2:
			color = -15658735;
			break;
		case 3:
			color = -5622870;
			break;
		case 4:
			color = -7829368;
			break;
		}
		if(cjh==null){
			cjh = new ChuJiaoHit[3];
			cjh[0] = new ChuJiaoHit(color, playerORpc,NO);
			cjh[1] = new ChuJiaoHit(color, playerORpc,NO);
			cjh[2] = new ChuJiaoHit(color, playerORpc,NO);
		}
		// The owner is set before the checks below, so they count this unit under its new owner.
		this.playerORpc = playerORpc;
		
		
		boolean bol_win=false;
		boolean bol_over=false;
		
		
		
		// bol_win ends true only if the list is not empty and every unit belongs to owner 0 or 4;
		// the first other owner stops the loop with false.
		for (int i = 0; i < MyGameing.mg.xj.size(); i++) {
			if(MyGameing.mg.xj.elementAt(i).getPlayerORpc()==0||
					MyGameing.mg.xj.elementAt(i).getPlayerORpc()==4){
			}else{
				bol_win=false;
				break;
			}
			bol_win=true;
		}
		// bol_over ends true only if the list is not empty and no unit belongs to owner 0.
		for (int i = 0; i < MyGameing.mg.xj.size(); i++) {
			if (MyGameing.mg.xj.elementAt(i).getPlayerORpc() == 0) {
				bol_over=false;
				break;
			}
			bol_over=true;
		}
		System.out.println(bol_win+"    "+bol_over);
		if(bol_win){
			MyGameing.mg.setwin();
			
		}
		if(bol_over){
		
			MyGameing.mg.setover();
		}
		
	}

	public int getPlayerORpc() {
		return playerORpc;
	}

	public int getNO() {
		return NO;
	}
	
	
}
