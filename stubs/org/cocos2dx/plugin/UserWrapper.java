// Stand-in for the plugin host framework's user result channel: each result is logged.
package org.cocos2dx.plugin;

import android.util.Log;

public class UserWrapper {
	/**
	 * This only logs "code msg"; the framework's own method passes the result on to native code on
	 * the GL thread.
	 */
	public static void onActionResult(InterfaceUser adapter, int code, String msg) {
		Log.i("UserWrapper", code + " " + msg);
	}
}
