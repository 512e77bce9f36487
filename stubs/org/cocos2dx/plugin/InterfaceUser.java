// Stand-in for the plugin host framework's user plug-in interface.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceUser {
	void configDeveloperInfo(Hashtable<String, String> cpInfo);
	void login();
	void logout();
	boolean isLogined();
	String getSessionID();
	String getUId();
	void setDebugMode(boolean debug);
	String getSDKVersion();
	String getPluginVersion();
}
