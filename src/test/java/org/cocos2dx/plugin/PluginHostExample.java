/*
 * Runs the Aligame user and pay plug-ins through one full session and prints every log line:
 * configure, login, role upload, pay, logout, exit and host destruction. After each step whose
 * work may be queued on the main looper, the queue is run at once so that the output follows the
 * call order.
 */
package org.cocos2dx.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

import java.util.Hashtable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the plugin host's part: builds an activity, constructs the Aligame plug-ins with it and
 * calls them. Run it with: mvn -q test -Dtest=PluginHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {

	@Test
	public void run() throws Exception {
		// Echoes log lines to standard output as they are written.
		ShadowLog.stream = System.out;
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		UserAligame user = new UserAligame(controller.get());
		IAPAligame iap = new IAPAligame(controller.get());

		Hashtable<String, String> developerInfo = new Hashtable<String, String>();
		developerInfo.put("GameId", "654321");
		developerInfo.put("CpId", "1234");
		developerInfo.put("ApiKey", "demo-api-key");
		developerInfo.put("Orientation", "landscape");
		developerInfo.put("PayCallbackURL", "http://localhost/pay/callback");
		developerInfo.put("DebugMode", "true");
		user.configDeveloperInfo(developerInfo);
		// Runs the queued work so that init has finished before login is called.
		UserAligameTest.runMainLooper();

		user.login();
		UserAligameTest.runMainLooper();
		System.out.println("getSessionID: " + user.getSessionID());

		JSONObject role = new JSONObject().put("roleId", "emeijfbb3").put("roleName", "Harmer")
				.put("roleLevel", "12").put("groupId", "172").put("groupName", "Sea&Dawn")
				.put("roleCTime", "1372073319123").put("userAccount", "player42@aligame");
		user.submitRoleData(role);
		System.out.println("getRoleInfo: " + AligameWrapper.getRoleInfo());

		Hashtable<String, String> product = new Hashtable<String, String>();
		product.put("price", "6");
		product.put("order", "order-001");
		product.put("cp_ext", "gem60");
		UCGameSdk.paid = true; // the stand-in answers unpaid unless told otherwise
		iap.payForProduct(product);
		UserAligameTest.runMainLooper();

		user.logout();
		UserAligameTest.runMainLooper();
		user.exit();
		UserAligameTest.runMainLooper();
		// Exit is expected to finish the activity and start the home screen, which
		// getNextStartedActivity reports.
		System.out.println("activity finishing: " + controller.get().isFinishing() + ", next started: "
				+ shadowOf(controller.get()).getNextStartedActivity());

		// Destroying the activity does not tell the plug-ins. The host's listener is told
		// separately, as the plug-in host would do.
		controller.destroy();
		PluginWrapper.getActivityEventListener().onActivityDestroy();
		UserAligameTest.runMainLooper();
	}
}
