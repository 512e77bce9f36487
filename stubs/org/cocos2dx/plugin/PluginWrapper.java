// Stand-in for the plugin host framework: it posts work to the main thread and holds the one
// listener that the host tells when its activity is destroyed.
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
	private static final ActivityEventListener activityEventListener = new ActivityEventListener();

	public static void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static ActivityEventListener getActivityEventListener() {
		return activityEventListener;
	}
}
