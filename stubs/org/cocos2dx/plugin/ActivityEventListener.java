// Stand-in for the plugin host framework's activity event listener: it passes the host's
// activity destruction on to the listeners added to it.
package org.cocos2dx.plugin;

import java.util.ArrayList;
import java.util.List;

public class ActivityEventListener {
	private final List<ActivityEventListener> listeners = new ArrayList<ActivityEventListener>();

	public void addListener(ActivityEventListener listener) {
		listeners.add(listener);
	}

	public void onActivityDestroy() {
		for (ActivityEventListener listener : listeners) {
			listener.onActivityDestroy();
		}
	}
}
