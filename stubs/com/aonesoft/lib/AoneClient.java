// Stand-in for the Aone SDK's sign-in and billing client. Init and login answer 0 unless a test
// sets the next code; each login makes a new account; pay answers unpaid unless a test sets paid.
package com.aonesoft.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.UUID;

public class AoneClient {
	private static final String TAG = "AoneClient";
	private static final int UNPAID = 1;

	/** What a test may set: the next init and login codes, paid, the products, the exit UI. */
	public static int nextInitCode = 0;
	public static int nextLoginCode = 0;
	public static boolean paid = false;
	public static boolean exitUI = false;
	public static final ArrayList<GameProduct> products = new ArrayList<GameProduct>();

	private static int userId = 0;
	private static String token;

	/** The SDK's product: the fields of the game's own GameProduct. */
	public static class GameProduct extends com.teltenex.acy.GameProduct {
		public GameProduct(String id, String name, String describe, String currency, double amount) {
			super(id, name, describe, currency, amount);
		}
	}

	public static void InitSDK(AoneResultListener listener) {
		int code = nextInitCode;
		nextInitCode = 0;
		Log.i(TAG, "InitSDK -> " + code);
		listener.onResult(code, new Hashtable<String, String>());
	}

	public static void Login(AoneResultListener listener) {
		int code = nextLoginCode;
		nextLoginCode = 0;
		if (code == 0) {
			userId++;
			token = UUID.randomUUID().toString();
		}
		Log.i(TAG, "Login -> " + code);
		listener.onResult(code, new Hashtable<String, String>());
	}

	public static int UserID() {
		return userId;
	}

	public static String GetToken() {
		return token;
	}

	public static void Logout(AoneResultListener listener) {
		Log.i(TAG, "Logout -> 0");
		listener.onResult(0, new Hashtable<String, String>());
	}

	public static void CreateRole(String roleId, String roleName, int roleLevel, String extra,
			String zoneId, String zoneName, int serverType) {
		Log.i(TAG, "CreateRole " + roleId + " " + roleName + " " + roleLevel + " " + extra + " "
				+ zoneId + " " + zoneName + " " + serverType);
	}

	public static void SubmitRoleData(String roleId, String roleName, int roleLevel, String zoneId,
			String zoneName, int serverType, boolean isLogin, String event, long roleCTime) {
		Log.i(TAG, "SubmitRoleData " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " "
				+ zoneName + " " + serverType + " " + isLogin + " " + event + " " + roleCTime);
	}

	public static ArrayList<GameProduct> AllProducts() {
		return products;
	}

	public static void Pay(String goodsId, String cpOrderId, AoneResultListener listener) {
		int code = paid ? 0 : UNPAID;
		Log.i(TAG, "Pay " + goodsId + " " + cpOrderId + " -> " + code);
		listener.onResult(code, new Hashtable<String, String>());
	}

	public static boolean hasExitUI() {
		return exitUI;
	}

	public static void Exit() {
		Log.i(TAG, "Exit");
		AoneSdkProxy.activity.finish();
	}
}
