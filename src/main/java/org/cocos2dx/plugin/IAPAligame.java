/*
 * Payment plugin that posts each product request to AligameWrapper.userPay on the main thread,
 * passing the last-constructed instance as the adapter for results. A null request is rejected at
 * once with code 1 through IAPWrapper.onPayResult instead of reaching the SDK.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class IAPAligame implements InterfaceIAP {

	private static String TAG = "IAPUc";
    /**
     * Static, so whichever instance was constructed last is the one named in every pay callback,
     * including from payResult.
     */
    private static InterfaceIAP mAdapter = null;
    
    private static boolean isDebug = false;
    private static Hashtable<String, String> curProductInfo = null;
    
    public IAPAligame(Context context) {
        mAdapter = this;
    }

    protected static void LogE(String msg, Exception e) {
        Log.e(TAG, msg, e);
        e.printStackTrace();
    }

    protected static void LogD(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }
    
	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
	}

	@Override
	public void payForProduct(final Hashtable<String, String> cpInfo) {
		// The main-thread task pays with this call's own cpInfo.
		curProductInfo = cpInfo;

		if (null == curProductInfo) {
			payResult(1, "商品信息错误");
			return;
		}
		
		PluginWrapper.runOnMainThread(new Runnable()  {
				@Override
				public void run() {
		        AligameWrapper.userPay(cpInfo, mAdapter);
				}
			});
        

	}

	@Override
	public void setDebugMode(boolean debug) {
        isDebug = debug;
	}

	@Override
	public String getSDKVersion() {
        return "5.2.3.5";
	}

	@Override
	public String getPluginVersion() {
		return "1.0.0";
	}
	
	private static void payResult(int ret, String msg) {
		IAPWrapper.onPayResult(mAdapter, ret, msg);
	}

	@Override
	public boolean canRequestProducts() {
		return false;
	}

}
