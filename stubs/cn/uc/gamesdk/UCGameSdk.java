// Stand-in for the Aligame (UC) SDK, sign-in and billing: each call is logged and answered with its
// event, sent to the @Subscribe methods of every registered receiver. Pay is unpaid (no event)
// unless a test sets paid; a test may make the next login fail.
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class UCGameSdk {
	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk SDK = new UCGameSdk();

	/** What a test may set: paid, and the next login failing. */
	public static boolean paid = false;
	public static boolean failNextLogin = false;

	private final Set<SDKEventReceiver> receivers = new LinkedHashSet<SDKEventReceiver>();
	private boolean inited = false;

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		need(activity);
		Log.i(TAG, "initSdk " + params);
		inited = true;
		send(1, null);
	}

	public void login(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		ready(activity);
		if (failNextLogin) {
			failNextLogin = false;
			Log.i(TAG, "login failed");
			send(5, "login refused");
		} else {
			String sid = UUID.randomUUID().toString();
			Log.i(TAG, "login " + sid);
			send(4, sid);
		}
	}

	public void logout(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		ready(activity);
		Log.i(TAG, "logout");
		send(13, null);
	}

	public void submitRoleData(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		ready(activity);
		Log.i(TAG, "submitRoleData " + params);
	}

	public void pay(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		ready(activity);
		Log.i(TAG, "pay " + params);
		if (paid) {
			OrderInfo order = new OrderInfo(Float.parseFloat((String) params.get("amount")),
					(String) params.get("cpOrderId"), 0);
			send(7, order);
			send(8, order);
		}
	}

	public void exit(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		ready(activity);
		Log.i(TAG, "exit");
		send(15, "exit");
	}

	private void need(Activity activity) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
	}

	private void ready(Activity activity) throws AliLackActivityException, AliNotInitException {
		need(activity);
		if (!inited) {
			throw new AliNotInitException();
		}
	}

	private void send(int event, Object argument) {
		// A copy of the set is walked, so a receiver may unregister itself while it handles an
		// event.
		for (SDKEventReceiver receiver : new LinkedHashSet<SDKEventReceiver>(receivers)) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event) {
					continue;
				}
				method.setAccessible(true);
				try {
					if (method.getParameterTypes().length == 1) {
						method.invoke(receiver, argument);
					} else {
						method.invoke(receiver);
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
