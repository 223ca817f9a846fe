/*
 * Keeps a singleton list of high records in descending order, saved as ints under keys "shu0",
 * "shu1" and so on in the private "MyRanking" preferences. Callers size the list with init(n),
 * then load it with read(). push places a value before the first smaller entry, drops the last
 * entry and saves the whole list.
 */
package com.garmetra.XiJunzz.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmetra.XiJunzz.MainActivity;

/** 存档: 由大到小的记录, 存在应用自己的 SharedPreferences 里 */
public class MyRanking {
	private static MyRanking mr;
	private int[] shu = new int[0];

	public static MyRanking getMyRanking() {
		if (mr == null) {
			mr = new MyRanking();
		}
		return mr;
	}

	/** n 个记录, 都为 0 */
	public void init(int n) {
		shu = new int[n];
	}

	/** 读取存档 */
	public void read() {
		SharedPreferences sp = getPreferences();
		for (int i = 0; i < shu.length; i++) {
			shu[i] = sp.getInt("shu" + i, shu[i]);
		}
	}

	public int[] getShu() {
		return shu;
	}

	/** 比某个记录大就排进去并存档 */
	public void push(int value) {
		for (int i = 0; i < shu.length; i++) {
			if (value > shu[i]) {
				// Shifts entries from i one place right and drops the last: {5,3,0} with push 4
				// gives {5,4,3}. A value no larger than every entry changes and saves nothing.
				System.arraycopy(shu, i, shu, i + 1, shu.length - i - 1);
				shu[i] = value;
				SharedPreferences.Editor editor = getPreferences().edit();
				for (int j = 0; j < shu.length; j++) {
					editor.putInt("shu" + j, shu[j]);
				}
				editor.commit();
				return;
			}
		}
	}

	private SharedPreferences getPreferences() {
		return MainActivity.am.getSharedPreferences("MyRanking", Context.MODE_PRIVATE);
	}
}
