/*
 * Android entry activity for the LGame framework. It sizes the screen by the display's long and
 * short edges, installs MyGame as the active screen, and starts the ads helper. Lifecycle
 * callbacks pause or resume the game, the background music and the analytics agent. The back key
 * opens an exit-confirmation dialog, and bol_exit holds off further dialogs until the game loop in
 * MySuperGameCanvas sets it back to true.
 */
package com.garmetra.XiJunzz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.ss.my.ads.MyAdsUtiltime;
import com.garmetra.XiJunzz.data.GameData;
import com.garmetra.XiJunzz.game.MyGame;
import com.garmetra.XiJunzz.tool.MyBKMusic;
import com.umeng.analytics.MobclickAgent;

import org.loon.framework.android.game.LGameAndroid2DActivity;

public class MainActivity extends LGameAndroid2DActivity {
	/**
	 * Static handle set in onMain, which the game loop reads in order to reset bol_exit.
	 */
	public static MainActivity am;
	private AudioManager audio;	
	
	public int MaxW;// 画面的最大边
	public int MaxH;// 画面的最短边
	MyGame mg;
	public boolean bol_exit = true;
	
	@Override
	public void onMain() {
		am = this;// 提交主activity
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		// 创建一个新的显示测量模式
		DisplayMetrics dm = new DisplayMetrics();
		// 在Activity中获取当前窗口信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Orientation-independent sizes; for example, a 480×800 portrait display gives MaxW = 800
		// and MaxH = 480.
		MaxW = Math.max(dm.widthPixels, dm.heightPixels);
		MaxH = Math.min(dm.widthPixels, dm.heightPixels);

		maxScreen(MaxW, MaxH);
		System.out.println("activity,GameStart: W:" + MaxW + "   H:" + MaxH);
		initialization(true); // 游戏屏幕初始化
		mg = new MyGame();
		setScreen(mg);
		showScreen();
		MyAdsUtiltime.isAds(MainActivity.this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustVolume(AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_PLAY_SOUND);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustVolume(AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_PLAY_SOUND);
		}  
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("KEYCODE_BACK 57line");
		}
		// Volume keys both adjust the volume and pass through to the framework.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onGamePaused() {
		MobclickAgent.onPause(this);
		mg.setPause(true);
		// Music is stopped only if it has a status and the music setting is on.
		if (MyBKMusic.getStatus() != null && GameData.bol_music) {
			MyBKMusic.stop();
		}
		System.out.println("pause");
	}

	@Override
	public void onGameResumed() {
		MobclickAgent.onResume(this);	
		mg.setPause(false);
		if (MyBKMusic.getStatus() != null && GameData.bol_music) {
			MyBKMusic.play(true);
		}
		System.out.println("resumed");
		// This checks the static GameData.bol_exit, which is a separate flag from this activity's
		// bol_exit field.
		if (GameData.bol_exit) {
		exit();
		}
	}

	
	@Override 
	public boolean dispatchKeyEvent(KeyEvent msg) {//这里监听下返回键 
		// Every back event is consumed by returning true. The dialog opens only while bol_exit is
		// true, so repeated presses do nothing until the game loop sets it back.
		if (msg.getKeyCode() == KeyEvent.KEYCODE_BACK) {//如果是返回键,弹出退出对话框 
			if (bol_exit) {
				dialog_exit();
				bol_exit = false;
			}
			return true;			
		}	
		return super.dispatchKeyEvent(msg);
	}
	
	
	public void dialog_exit(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.Whether_exit);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.warning);
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				exit();
			}
		});
		builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	@Override
	public void finish() {
		
	}

	public void exit() {
		// Calls the stop and destroy callbacks directly rather than going through finish().
		onStop();
		onDestroy();
	}
	
	public void GengDuo(){
		// Opens a fixed store page in whatever app handles ACTION_VIEW for that URI.
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("http://store.example/soft/Android/album/sample/00000_1_5"));
        startActivity(i);
	}
}
