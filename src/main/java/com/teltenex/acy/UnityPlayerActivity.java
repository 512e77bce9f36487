/*
 * Extends Unity's player activity so that AoneSdkProxy is loaded with this activity and its saved
 * state right after Unity's onCreate runs. It also ignores presses of the back key.
 */
package com.teltenex.acy;

import android.os.Bundle;
import android.util.Log;

import com.aonesoft.lib.AoneSdkProxy;

public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Log.i("GameSdk", "AoneSdkProxy init begin");
		AoneSdkProxy.load(this, savedInstanceState, null);
		Log.i("GameSdk", "AoneSdkProxy init end");
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
		
	 // 屏蔽返回键
	 @Override
	 public void onBackPressed() {
	 }
	 
}
