// Stand-in for the Aone SDK's lifecycle proxy: it keeps the loaded activity and logs each
// lifecycle call passed on to it.
package com.aonesoft.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps the activity given to load so that AoneClient.Exit can finish it; the lifecycle calls only
 * log.
 */
public class AoneSdkProxy {
	private static final String TAG = "AoneSdkProxy";
	static Activity activity;

	public static void load(Activity loaded, Bundle savedInstanceState, Object config) {
		activity = loaded;
		Log.i(TAG, "load " + loaded.getClass().getSimpleName());
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent.getAction());
	}

	public static void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState");
	}

	public static void onStop() {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onRestart() {
		Log.i(TAG, "onRestart");
	}
}
