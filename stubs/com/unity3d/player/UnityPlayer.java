// Stand-in for the Unity engine: a message to a Unity object is logged, one line each.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	/**
	 * This only logs "object.method(message)" under the tag UnityPlayer; Unity's own call delivers
	 * the message to that method of the named scene object.
	 */
	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("UnityPlayer", object + "." + method + "(" + message + ")");
	}
}
