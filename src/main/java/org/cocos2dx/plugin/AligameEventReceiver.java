/*
 * Receives UC game SDK events through @Subscribe methods, updates the static login and init state
 * kept in AligameWrapper, and reports each outcome to the user or IAP adapter stored there. The
 * adapters and mActivity must already be set by AligameWrapper.initSDK and userPay before the
 * matching events arrive. Init and login successes are posted through
 * PluginWrapper.runOnMainThread, while failures and logout are reported directly on whatever
 * thread delivers the event.
 */
package org.cocos2dx.plugin;

import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

/**
 * SDK 回调接口
 */
class AligameEventReceiver extends SDKEventReceiver {

	private static final String TAG = "AligameWrapper";

	/**
	 * 通知CP初始化成功。
	 */
	@Subscribe(event = 1)
	private void onInitSucc() {
		// Read back through AligameWrapper.isInited().
		AligameWrapper.isInit = true;

		PluginWrapper.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// Result code 0 reports success to the user adapter saved by initSDK.
				UserWrapper.onActionResult(AligameWrapper.mUserAdapter, 0, "inited success~");						
			}
		});			
	}

	/**
	 * 通知CP初始化失败。
	 * 
	 * @param data
	 *            错误描述
	 */
	@Subscribe(event = 2)
	private void onInitFailed(final String data) {
		AligameWrapper.isInit = false;
		Log.d(TAG, "aligame sdk init failed:"+data);
		// Code 1 marks failure, and the SDK's description is appended to the message.
		UserWrapper.onActionResult(AligameWrapper.mUserAdapter, 1, "SDK init failed:"+data);
	}

	/**
	 * 通知CP用户登录成功。
	 * 
	 * @param sid
	 *            用户sid
	 */
	@Subscribe(event = 4)
	private void onLoginSucc(String sid) {
		AligameWrapper.isLogin = true;
		// The sid becomes the id returned by AligameWrapper.getUserId(); it stays an empty string
		// until this event fires.
		AligameWrapper.mUid = sid;

		PluginWrapper.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// mUid is read when the runnable runs, not when it is posted, so a later login
				// before it runs would report the newer id.
				UserWrapper.onActionResult(AligameWrapper.mUserAdapter, 0, "Login Success:"+ AligameWrapper.mUid);						
			}
		});			
	}

	/**
	 * 用户登录失败。
	 * 
	 * @param desc
	 *            错误描述
	 */
	@Subscribe(event = 5)
	private void onLoginFailed(String desc) {
		AligameWrapper.isLogin = false;
		UserWrapper.onActionResult(AligameWrapper.mUserAdapter, 1, "Login Failed:"+ desc);
	}

	/**
	 * 退出登录成功
	 */
	@Subscribe(event = 13)
	private void onLogoutSucc() {
		AligameWrapper.isLogin = false;
		Log.e(TAG, "logout success");
		
		// Code 3 reports a completed logout to the user adapter.
		UserWrapper.onActionResult(AligameWrapper.mUserAdapter, 3, "Logout Successd");
	}

	/**
	 * 退出登录失败
	 */
	@Subscribe(event = 14)
	private void onLogoutFailed() {
		Log.e(TAG, "logout failed");
	}

	/**
	 * 退出SDK成功
	 */
	@Subscribe(event = 15)
	private void onExit(final String desc) {
		// 结束游戏界面并回到桌面
		AligameWrapper.mActivity.finish();
		
 		// After the game activity finishes, a home intent is started from it so the launcher comes
 		// to the front.
 		Intent i=new Intent(Intent.ACTION_MAIN);  
 		i.addCategory(Intent.CATEGORY_HOME);  
 		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
 		AligameWrapper.mActivity.startActivity(i);
	}

	/**
	 * 用户在SDK提供的退出框中点击“取消”，这意味着SDK又重新回到游戏画面
	 */
	@Subscribe(event = 16)
	private void onExitCanceled(String data) {
		
	}

	/**
	 * 创建订单成功
	 */
	@Subscribe(event = 7)
	private void onCreateOrderSucc(OrderInfo orderInfo) {
		// The string built here is never reported, so a created order produces no adapter
		// callback.
		if (orderInfo != null) {
			String logSt = new StringBuilder(
					String.valueOf(orderInfo.getOrderAmount())).append(",")
					.append(orderInfo.getOrderId()).append(",")
					.append(orderInfo.getPayWay()).toString();			
		}
	}
	
	/**
	 * 用户退出支付界面，按支付成功通知游戏
	 */
	@Subscribe(event = 8)
    private void onPayUserExit(OrderInfo orderInfo) {
		// No pay result is sent when orderInfo is null.
		if (orderInfo != null) {
			String logSt = new StringBuilder(
					String.valueOf(orderInfo.getOrderAmount())).append(",")
					.append(orderInfo.getOrderId()).append(",")
					.append(orderInfo.getPayWay()).toString();	
			// Reported as success with amount, order id and pay way joined by commas, e.g. amount
			// 6, id A1 and way 2 give "pay success:6,A1,2".
			IAPWrapper.onPayResult(AligameWrapper.mIAPAdapter, 0, "pay success:"+logSt);
		}
	}
}
