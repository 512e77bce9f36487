/*
 * Prints the log of one full session in call order and asserts nothing. Two products are listed
 * first so that both product queries have something to return.
 */
package com.teltenex.acy;

import com.aonesoft.lib.AoneClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: launches GameSdk and calls its static methods as Unity's scripts would.
 * Run it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		// Echoes each log line to standard output as it is written, so every SDK call and Unity
		// message shows in order.
		ShadowLog.stream = System.out;
		AoneClient.products.add(new AoneClient.GameProduct("gem60", "60 gems", "A pouch of gems", "CNY", 6));
		AoneClient.products.add(new AoneClient.GameProduct("gem300", "300 gems", "A chest of gems", "CNY", 30));
		ActivityController<GameSdk> controller = Robolectric.buildActivity(GameSdk.class).setup();

		GameSdk.initSDK();
		GameSdk.login();
		GameSdk.creatRole("172", "Sea Dawn", "emeijfbb3", "Harmer", "1", "1372073319");
		GameSdk.submitRoleData("172", "Sea Dawn", "emeijfbb3", "Harmer", "1", 1372073319L);
		GameSdk.UpLevelSubmitRoleData("172", "Sea Dawn", "emeijfbb3", "Harmer", "1", 1372073319L, "2");
		System.out.println("getProductsData: " + GameSdk.getProductsData());
		GameSdk.getProductsDataString();
		// Pay answers code 1 here, because AoneClient.paid is left false.
		GameSdk.pay("1", "order-001", "6", "", "gem60", "MD5", "");
		GameSdk.GetChannel();
		GameSdk.logout();
		GameSdk.exitSDK();

		// Ends the activity so that its pause, stop and destroy calls also show in the output.
		controller.pause().stop().destroy();
	}
}
