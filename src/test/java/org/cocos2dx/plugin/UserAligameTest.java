/*
 * Tests the Aligame user and pay plug-ins against UCGameSdk. It checks the calls the SDK logs and
 * the results that reach UserWrapper and IAPWrapper. Tests run the main looper before reading logs
 * so that queued work has run. configure must come first, because the SDK refuses other calls
 * before init. The static flags in AligameWrapper and UCGameSdk outlive a test, so they are reset
 * before each one.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserAligameTest {
	private Activity activity;
	private UserAligame user;
	private IAPAligame iap;

	@Before
	public void constructPlugins() {
		AligameWrapper.isInit = false;
		AligameWrapper.isLogin = false;
		UCGameSdk.paid = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		user = new UserAligame(activity);
		iap = new IAPAligame(activity);
	}

	/**
	 * Runs every task queued on the main looper, including those posted through
	 * PluginWrapper.runOnMainThread.
	 */
	static void runMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Shared setup that inits the SDK with debug off. The callback address holds an "&", which the
	 * pay test expects to vanish from the signed text.
	 */
	static void configure(UserAligame user, String orientation) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("GameId", "654321");
		info.put("CpId", "1234");
		info.put("ApiKey", "key");
		info.put("Orientation", orientation);
		info.put("PayCallbackURL", "http://localhost/cb?a=1&b=2");
		info.put("DebugMode", "false");
		user.configDeveloperInfo(info);
		runMainLooper();
	}

	private void loginAndSubmit(String account) throws Exception {
		configure(user, "landscape");
		user.login();
		runMainLooper();
		user.submitRoleData(role("r1", "1372073319123", account));
	}

	/**
	 * roleCTime is in milliseconds, e.g. 1372073319123, which the role info keeps as 1372073319.
	 */
	private static JSONObject role(String roleId, String cTime, String account) throws Exception {
		return new JSONObject().put("roleId", roleId).put("roleName", "Harm").put("roleLevel", "12")
				.put("groupId", "172").put("groupName", "Sea&Dawn").put("roleCTime", cTime)
				.put("userAccount", account);
	}

	@Test
	public void configDeveloperInfoInitsTheSdkOnce() {
		// The second call is ignored because AligameWrapper.isInit is already set. Clearing the
		// flag lets a third call init again with the new orientation.
		configure(user, "landscape");
		configure(user, "landscape");
		assertEquals(List.of("0 inited success~"), logs("UserWrapper"));
		assertTrue(logs("UCGameSdk").get(0).contains("orientation=LANDSCAPE"));
		AligameWrapper.isInit = false;
		configure(user, "portrait");
		assertTrue(logs("UCGameSdk").get(1).contains("orientation=PORTRAIT"));
	}

	@Test
	public void loginReportsTheSessionId() {
		configure(user, "landscape");
		user.login();
		runMainLooper();
		assertTrue(user.isLogined());
		assertEquals("0 Login Success:" + user.getSessionID(), logs("UserWrapper").get(1));
		assertEquals(user.getSessionID(), user.getUId());
	}

	@Test
	public void loginRefusals() {
		user.login();
		runMainLooper();
		configure(user, "landscape");
		UCGameSdk.failNextLogin = true;
		user.login();
		runMainLooper();
		assertFalse(user.isLogined());
		user.login();
		runMainLooper();
		user.login();
		runMainLooper();
		List<String> results = logs("UserWrapper");
		assertEquals("1 SDK init failed", results.get(0));
		assertEquals("1 Login Failed:login refused", results.get(2));
		assertEquals("0 Already logined!", results.get(4));
	}

	@Test
	public void logoutReportsCode3AndNeedsALogin() {
		user.logout();
		runMainLooper();
		configure(user, "landscape");
		user.login();
		runMainLooper();
		user.logout();
		runMainLooper();
		assertEquals(List.of("initSdk", "login", "logout"), firstWords(logs("UCGameSdk")));
		assertEquals("3 Logout Successd", logs("UserWrapper").get(2));
		assertFalse(user.isLogined());
		assertEquals("", user.getSessionID());
	}

	private static List<String> firstWords(List<String> lines) {
		List<String> words = new ArrayList<String>();
		for (String line : lines) {
			// Keeps the text before the first space, which is the call name in UCGameSdk lines.
			words.add(line.split(" ")[0]);
		}
		return words;
	}

	@Test
	public void submitRoleDataReachesTheSdk() throws Exception {
		loginAndSubmit("x@aligame");
		// SDKParams is a HashMap, so the printed key order is the map's own. 1372073319123 becomes
		// 1372073319, the "&" becomes "区", and userAccount is not passed on.
		assertEquals("submitRoleData {roleCTime=1372073319, roleId=r1, roleName=Harm, zoneId=172, roleLevel=12, "
				+ "zoneName=Sea区Dawn}", logs("UCGameSdk").get(2));
		assertEquals("Sea区Dawn", AligameWrapper.getRoleInfo().getString("zoneName"));
	}

	@Test
	public void submitRoleDataKeepsTheFirstCreationTime() throws Exception {
		configure(user, "landscape");
		// The same role is sent twice without a login, and the second creation time is ignored.
		// 1500000000999 truncates to 1500000000 rather than rounding up.
		user.submitRoleData(role("r2", "1500000000999", "y"));
		user.submitRoleData(role("r2", "1600000000000", "y"));
		assertEquals(1500000000L, AligameWrapper.getRoleInfo().getLong("roleCTime"));
	}

	@Test
	public void submitRoleDataReadsAonePrefixedKeys() throws Exception {
		configure(user, "landscape");
		// The same fields under aone-prefixed keys are read too. The expected text fixes the key
		// order and has roleCTime as a number, not a string.
		user.submitRoleData(new JSONObject().put("aoneRoleId", "a1").put("aoneRoleName", "Aone")
				.put("aoneRoleLevel", "3").put("aoneGroupId", "9").put("aoneGroupName", "North")
				.put("aoneRoleCTime", "1400000000000"));
		assertEquals("{\"roleId\":\"a1\",\"roleName\":\"Aone\",\"roleLevel\":\"3\",\"zoneId\":\"9\","
				+ "\"zoneName\":\"North\",\"roleCTime\":1400000000}", AligameWrapper.getRoleInfo().toString());
	}

	@Test
	public void payForProductSendsSignedParameters() throws Exception {
		loginAndSubmit("x@aligame");
		UCGameSdk.paid = true;
		Hashtable<String, String> product = new Hashtable<String, String>();
		product.put("price", "6");
		product.put("order", "o1");
		product.put("cp_ext", "gem60");
		iap.payForProduct(product);
		runMainLooper();
		// The signed text joins the fields as key=value in alphabetical key order with no
		// separators, then appends the ApiKey "key". accountId x is userAccount before the "@".
		// Amount and both order fields come from the product, and cp_ext is left out. The MD5 is
		// written as 32 lower-case hex digits, because contains is case-sensitive.
		String source = "accountId=xamount=6callbackInfo=o1cpOrderId=o1notifyUrl=http://localhost/cb?a=1b=2"
				+ "roleId=r1roleName=Harmkey";
		String sign = String.format("%032x",
				new BigInteger(1, MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"))));
		assertTrue(logs("UCGameSdk").get(3).contains("sign=" + sign));
		// The result carries OrderInfo's amount as a float, then the order id, then pay way 0.
		assertEquals(List.of("0 pay success:6.0,o1,0"), logs("IAPWrapper"));
	}

	@Test
	public void twoQueuedPaymentsEachPayTheirOwnProduct() throws Exception {
		loginAndSubmit("x@aligame");
		for (String order : List.of("o1", "o2")) {
			Hashtable<String, String> product = new Hashtable<String, String>();
			product.put("price", "6");
			product.put("order", order);
			iap.payForProduct(product);
		}
		runMainLooper();
		assertTrue(logs("UCGameSdk").get(3).contains("cpOrderId=o1"));
		assertTrue(logs("UCGameSdk").get(4).contains("cpOrderId=o2"));
	}

	@Test
	public void payForProductWithoutInfoReports1() {
		// Null product info is reported at once with code 1, without running the looper and
		// without init.
		iap.payForProduct(null);
		assertEquals(List.of("1 商品信息错误"), logs("IAPWrapper"));
	}

	@Test
	public void md5IsUpperCaseHex() {
		// Unlike the sign checked above, md5 returns upper-case hex.
		assertEquals("900150983CD24FB0D6963F7D28E17F72", AoneAligameMd5Utils.md5("abc"));
	}

	@Test
	public void exitFinishesTheActivityAndGoesHome() {
		configure(user, "landscape");
		// Checked without running the looper, so finishing and starting the home screen both
		// happen within exit itself.
		user.exit();
		assertTrue(activity.isFinishing());
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
