/*
 * Drives the GameSdk activity and its static calls under Robolectric, then checks two log streams.
 * One holds what AoneClient and AoneSdkProxy record under their own tags. The other holds what
 * reaches Unity, which UnityPlayer logs as "object.method(message)". Each test sets the AoneClient
 * switches it needs before calling GameSdk, then compares the captured messages in order.
 * AoneClient keeps its settings and its account counter in static fields, so the @Before step
 * resets the ones the tests rely on, and no assertion depends on a fixed user id.
 */
package com.teltenex.acy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.aonesoft.lib.AoneClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
	private ActivityController<GameSdk> controller;

	/**
	 * AoneClient's fields are static and outlive a test, so the product list and the exit-UI
	 * switch are reset before each one. nextInitCode and nextLoginCode need no reset, because
	 * AoneClient sets each back to 0 after use. setup() takes the activity through create and
	 * resume, which is where "load GameSdk" and the first "onResume" come from.
	 */
	@Before
	public void launch() {
		AoneClient.products.clear();
		AoneClient.exitUI = false;
		controller = Robolectric.buildActivity(GameSdk.class).setup();
	}

	/**
	 * Returns the message text of every log line under the tag, oldest first.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Messages delivered to Unity, each as "object.method(message)", e.g. "SDK.onInitSucc()" for
	 * an empty message.
	 */
	private static List<String> sent() {
		return logs("UnityPlayer");
	}

	@Test
	public void launchLoadsTheProxyAndForwardsLifecycle() {
		GameSdk activity = controller.get();
		activity.onActivityResult(7, 1, new Intent());
		// No "onStart" appears in the expected list, because AoneSdkProxy has no onStart, so
		// starting leaves no line.
		controller.newIntent(new Intent("open")).saveInstanceState(new Bundle())
				.pause().stop().restart().start().resume().pause().stop().destroy();
		assertEquals(List.of("load GameSdk", "onResume", "onActivityResult 7 1", "onNewIntent open",
				"onSaveInstanceState", "onPause", "onStop", "onRestart", "onResume", "onPause", "onStop",
				"onDestroy"), logs("AoneSdkProxy"));
	}

	@Test
	public void backDoesNothing() {
		controller.get().onBackPressed();
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void initSendsOnInitSuccOnlyForCodeZero() {
		GameSdk.initSDK();
		assertEquals(List.of("SDK.onInitSucc()"), sent());
		// InitSDK answers 3 once and then goes back to 0; the count staying at 1 shows that a
		// non-zero code sends nothing to Unity.
		AoneClient.nextInitCode = 3;
		GameSdk.initSDK();
		assertEquals(1, sent().size());
	}

	@Test
	public void loginSendsUidAndTokenAsStrings() throws Exception {
		GameSdk.login();
		String message = sent().get(0);
		assertTrue(message.startsWith("SDK.onLoginSucc("));
		// 16 is the length of "SDK.onLoginSucc(", so this keeps only the JSON between the
		// brackets.
		JSONObject json = new JSONObject(message.substring(16, message.length() - 1));
		// userId is static and grows with every successful login in any test, so the expected uid
		// is read back rather than fixed. String.valueOf checks that the JSON holds it as a
		// string, not a number.
		assertEquals(String.valueOf(AoneClient.UserID()), json.get("uid"));
		assertEquals(AoneClient.GetToken(), json.get("token"));
	}

	@Test
	public void loginCodesOtherThanZero() {
		// Each code is used by one Login call only. The expected list maps 4, 5 and 9 to logout,
		// change and failure; none of these codes moves userId.
		int[] codes = { 4, 5, 9 };
		for (int code : codes) {
			AoneClient.nextLoginCode = code;
			GameSdk.login();
		}
		assertEquals(List.of("SDK.onLogoutSucc()", "SDK.onChangeSucc()", "SDK.onLoginFailed()"), sent());
	}

	@Test
	public void logoutSendsOnLogoutSucc() {
		GameSdk.logout();
		assertEquals(List.of("SDK.onLogoutSucc()"), sent());
	}

	@Test
	public void creatRoleReachesCreateRole() {
		// Arguments are zone id, zone name, role id, name, level and creation time. The expected
		// line shows them reordered, the level "3" as an int, extra as null and server type 1, and
		// the creation time is not passed on.
		GameSdk.creatRole("172", "Sea", "r1", "Harm", "3", "1372073319");
		assertEquals(List.of("CreateRole r1 Harm 3 null 172 Sea 1"), logs("AoneClient"));
	}

	@Test
	public void submitRoleDataIsALoginUpload() {
		GameSdk.submitRoleData("172", "Sea", "r1", "Harm", "3", 1372073319L);
		assertEquals(List.of("SubmitRoleData r1 Harm 3 172 Sea 1 true login 1372073319"), logs("AoneClient"));
	}

	@Test
	public void upLevelSubmitRoleDataSendsTheNewLevel() {
		// The last argument is the new level, so 4 is sent rather than 3, with isLogin false and
		// the event "roleUp".
		GameSdk.UpLevelSubmitRoleData("172", "Sea", "r1", "Harm", "3", 1372073319L, "4");
		assertEquals(List.of("SubmitRoleData r1 Harm 4 172 Sea 1 false roleUp 1372073319"), logs("AoneClient"));
	}

	@Test
	public void roleUploadsSkipAnEmptyNameOrANonNumericLevel() {
		// Each call breaks one rule: the role name is empty or null, or a level or new level is
		// not a number. None of them may reach AoneClient.
		GameSdk.creatRole("172", "Sea", "r1", "", "3", "0");
		GameSdk.creatRole("172", "Sea", "r1", "Harm", "Lv3", "0");
		GameSdk.submitRoleData("172", "Sea", "r1", null, "3", 0);
		GameSdk.submitRoleData("172", "Sea", "r1", "Harm", "Lv3", 0);
		GameSdk.UpLevelSubmitRoleData("172", "Sea", "r1", "", "3", 0, "4");
		GameSdk.UpLevelSubmitRoleData("172", "Sea", "r1", "Harm", "3", 0, "Lv4");
		assertTrue(logs("AoneClient").isEmpty());
	}

	@Test
	public void getProductsDataLabelsEachValue() {
		AoneClient.products.add(new AoneClient.GameProduct("gem60", "Gems", "A pouch", "CNY", 6));
		// Every value except productId has its key and two spaces in front, and the double price
		// prints as "6.0".
		Map<String, Object> product = GameSdk.getProductsData().get(0);
		assertEquals(Map.of("id", "id:  gem60", "name", "name:  Gems", "describe", "describe:  A pouch",
				"currency", "currency:  CNY", "price", "price:  6.0", "productId", "gem60"), product);
	}

	@Test
	public void getProductsDataStringSendsTheJsonArray() {
		AoneClient.products.add(new AoneClient.GameProduct("gem60", "Gems", "A pouch", "CNY", 6));
		GameSdk.getProductsDataString();
		// The comparison is on the exact text, so the capitalised key names, their order and the
		// "6.0" amount all matter.
		assertEquals(List.of("SDK.recvProductsDataString([{\"Amount\":6.0,\"Currency\":\"CNY\","
				+ "\"Describe\":\"A pouch\",\"ID\":\"gem60\",\"Name\":\"Gems\"}])"), sent());
	}

	@Test
	public void payReachesTheSdkAndTellsUnityNothing() {
		// AoneClient.paid is never set in this class, so Pay answers code 1, shown as "-> 1", and
		// that answer must produce no Unity message.
		GameSdk.pay("1", "order-1", "6", "", "gem60", "MD5", "");
		assertEquals(List.of("Pay gem60 order-1 -> 1"), logs("AoneClient"));
		assertTrue(sent().isEmpty());
	}

	@Test
	public void exitSDKSendsOnExitSuccOnlyWithoutAnExitUI() {
		// With no exit UI, GameSdk reports success itself and the activity keeps running.
		GameSdk.exitSDK();
		assertEquals(List.of("SDK.onExitSucc()"), sent());
		assertFalse(controller.get().isFinishing());
		// With an exit UI there must be no second Unity message. The activity must finish, which
		// AoneClient.Exit does to the activity that AoneSdkProxy.load stored at setup.
		AoneClient.exitUI = true;
		GameSdk.exitSDK();
		assertEquals(1, sent().size());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void getChannelSendsTheAssetText() {
		// The expected channel value is "aligame", wrapped in a one-key JSON object.
		GameSdk.GetChannel();
		assertEquals(List.of("SDK.RecvChannel({\"channel\":\"aligame\"})"), sent());
	}
}
