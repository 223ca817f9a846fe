package com.garmetra.XiJunzz.data;

public class GameData{
	/**按鈕的數量*/
	public static final int BUTTON_COUNT = 20;
	/**要退出了嗎*/
	public static boolean bol_exit = false;
	/** 當前關卡 */
	public static int Record_index = 1;
	/** 音乐开关 */
	public static boolean bol_music = true;

	/** 定义游戏场景状态 */
	final int
	MENU = 0,//菜单
	GAME = 1,//游戏
	SET = 2,//设置
	HELP = 3,//帮助
	ABOUT = 4,
	EXIT = 5;//退出
	
}
