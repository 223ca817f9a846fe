/*
 * Stand-in for the ad service's MyAdsUtiltime (not part of this project): it shows no ad.
 */
package com.ss.my.ads;

import android.app.Activity;

public class MyAdsUtiltime {

	/** Shows no ad and answers false. */
	public static boolean isAds(Activity activity) {
		return false;
	}
}
