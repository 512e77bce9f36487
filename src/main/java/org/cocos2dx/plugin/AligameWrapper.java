/*
 * Static bridge between the plugin layer and the UC game SDK, with all state held in static fields
 * that AligameEventReceiver also reads and writes. initSDK stores the activity and user adapter,
 * reads its settings from the given table, starts SDK init on the main thread and registers the
 * event receiver. submitRoleInfo caches the role JSON, and userPay later reads zoneId, roleId and
 * roleName from it, so role data must be submitted before any payment. userPay builds the payment
 * map, signs it with an MD5 over the sorted pairs plus the ApiKey, and hands it to the SDK;
 * destroy unregisters the receiver.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AligameWrapper {
	
	private static final String TAG = "AligameWrapper";
	/**
	 * Empty until the receiver's login success stores the sid here.
	 */
	static String mUid = "";
	/** SDK 初始化完成的标识 */
	static boolean isInit = false;
	/** 游戏账号是否成功登录成功的标识 */
	static boolean isLogin = false;
	
	/**
	 * Targets for the receiver's reports; mIAPAdapter is only set once userPay runs.
	 */
	static InterfaceUser mUserAdapter;
	static InterfaceIAP mIAPAdapter;
	
	/**
	 * Used for role submission and payment, and finished by the receiver's exit handler.
	 */
	static Activity mActivity;
	public static void initSDK(Activity activity, InterfaceUser adapter,
			Hashtable<String, String> curInfo) {
		mActivity = activity;
		mUserAdapter = adapter;
			
			// 游戏ID
		gameId = curInfo.get("GameId");
			// 开发者密钥
		appKey = curInfo.get("ApiKey");
			// 开发者ID
		cpId = curInfo.get("CpId");
		// A missing CpId or GameId leaves the int at its previous value (0 at first); a
		// non-numeric value throws NumberFormatException out of initSDK.
		if (cpId!=null) {
			cpId_ = Integer.parseInt(cpId);
		}
		if (gameId!=null) {
			gameId_ = Integer.parseInt(gameId);
		}
			// 横竖版is landscape
		orientation = curInfo.get("Orientation");
			// 支付回调
		payCallbackURL = curInfo.get("PayCallbackURL");
			//调试模式
		isDebug = curInfo.get("DebugMode");
			//将是否开启调试模式的标识传递给UC
		boolean isDebug_ = Boolean.parseBoolean(isDebug);
			//初始化sdk平台，传递游戏参数
		signKey = appKey;
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(cpId_);
		gpi.setGameId(gameId_);
		gpi.setServerId(0);
		gpi.setEnablePayHistory(true);
		gpi.setEnableUserChange(true);
		// Any value other than exactly "landscape" selects portrait.
		if (orientation.equals("landscape")) {
			gpi.setOrientation(UCOrientation.LANDSCAPE);
		}else {
			gpi.setOrientation(UCOrientation.PORTRAIT);
		}
		// Declared final so the posted runnable can capture it.
		final SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gpi);
		sdkParams.put("debugMode", isDebug_);
			//初始化
		PluginWrapper.runOnMainThread(new Runnable() {	
			@Override
			public void run() {
				try {
					// Init failures from a missing activity are only printed; isInit then stays
					// false until the receiver hears otherwise.
					UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
				} catch (AliLackActivityException e) {
					e.printStackTrace();
				}
			}
		});
		// Registration happens on the calling thread, independent of when the posted init runs.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
	}

	private static JSONObject roleInfo;
	public static void submitRoleInfo(JSONObject data) {
			//提交角色信息
		mData = data;
		// mData is stored before parsing, so getRoleInfo and userPay see it even if a field below
		// is missing.
		try {
			String serverId = mData.getString("zoneId");
			String serverName = mData.getString("zoneName");
			String roleId = mData.getString("roleId");
			String roleName = mData.getString("roleName");
			String roleCtime = mData.getString("roleCTime");
			String roleLevel = mData.getString("roleLevel");
				//数据类型转换
			System.out.println("roleCtime:"+roleCtime);
			// roleCTime and roleLevel must be decimal strings; a bad value throws
			// NumberFormatException, which the IllegalArgumentException handler below catches.
			long roleCTime = Long.parseLong(roleCtime);
			long rLevel = Long.parseLong(roleLevel);
				//SDKParams参数对象
			SDKParams params = new SDKParams(); 
	        params.put("roleId", roleId);
	        params.put("roleName", roleName);
	        params.put("roleLevel", rLevel);  
	        params.put("roleCTime", roleCTime);
	        params.put("zoneId", serverId);
	        params.put("zoneName", serverName);
	        UCGameSdk.defaultSdk().submitRoleData(mActivity, params);
		} catch (IllegalArgumentException  e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}

	public static JSONObject getRoleInfo() {
		// Null until submitRoleInfo has been called.
		return mData;
	}

	public static void userLogin(Activity activity) {
			//显示登陆界面
		try {
			UCGameSdk.defaultSdk().login(activity, null);
		} catch (AliLackActivityException  e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	public static void userLogout(Activity activity) {
		try {
			UCGameSdk.defaultSdk().logout(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	private static JSONObject mData;
	private static String gameId;
	private static String appKey;
	private static String cpId;
	private static String orientation;
	private static String payCallbackURL;
	private static String isDebug;
	private static int cpId_;
	private static int gameId_;
	public static void userPay(Hashtable<String, String> cpInfo, InterfaceIAP adapter) {
			//将IAPAdapter对象传出去
		mIAPAdapter = adapter;
		try {
				//接受开发者传递过来的支付数据
			String price = cpInfo.get("price");
			String order = cpInfo.get("order");
			// Depends on mData from submitRoleInfo; a missing key throws JSONException and no
			// payment starts.
			String serverId = mData.getString("zoneId");
			String roleId = mData.getString("roleId");
			String roleName = mData.getString("roleName");
	    	Map<String, String> paramMap = new HashMap<String, String>();   
			// The same order string is sent as both callbackInfo and cpOrderId.
			paramMap.put("callbackInfo",order); 
			paramMap.put("roleId", roleId); 
			paramMap.put("roleName", roleName); 
			System.out.println("payCallbackURL:"+payCallbackURL);
			paramMap.put("notifyUrl", payCallbackURL);  
			paramMap.put("amount", price); 
			paramMap.put("cpOrderId", order); 
			// Empty string unless setUserAccount was called first.
			paramMap.put("accountId", requestAccountId()); 
			// Added before signing, but sign() skips this key.
			paramMap.put("signType", "MD5");
			String sign = sign(paramMap);
	    	System.out.println("sign=="+sign);
	    	// Added only after signing so the signature is not part of its own input.
	    	paramMap.put("sign", sign);   
				//支付参数
			SDKParams sdkParams = new SDKParams(); 
			sdkParams.putAll(paramMap); 
				//支付方法
			UCGameSdk.defaultSdk().pay(mActivity,sdkParams);
		} catch (IllegalArgumentException  e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	public static String getUserId() {
		return mUid;
	}

	public static void exit(Activity activity) {
		try {
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	private static SDKEventReceiver receiver = new AligameEventReceiver();
	private static String signKey="";
	private static String mAccountId="";

    /**
     * 返回支付参数中使用的账号ID
     * @return 账号ID
     */
    private static String requestAccountId()
    {
    	return mAccountId;
    }
    
	
	/**
	 * 设置支付参数中使用的账号ID
	 * @param accountId
	 */
    public static void setUserAccount(String accountId)
    {
    	mAccountId = accountId;
    }
	
	  /**
     * 按照约定对传输参数进行md5校验码计算 
     *
     * @param reqMap 传输参数键值对数据
     * @return md5
     */
	private static String sign(Map<String, String> reqMap){
	    	// TreeMap sorts keys in ascending String order, so the pairs come out as accountId,
	    	// amount, callbackInfo, cpOrderId, notifyUrl, roleId, roleName.
	    	TreeMap<String, String> signMap = new TreeMap<String, String>(reqMap);
	    	StringBuilder stringBuilder = new StringBuilder(1024);
	    	 
	    	for (Map.Entry<String, String> s : signMap.entrySet()) {
	    	    	if("sign".equals(s.getKey()) || "signType".equals(s.getKey())){
	    			continue;
	    		}
	    	    	// Null values are left out, e.g. notifyUrl when no PayCallbackURL was
	    	    	// configured.
	    	    	if(s.getValue() != null){
	    	    		// Pairs are joined with no separator, e.g. amount=6 then callbackInfo=o1
	    	    		// gives "amount=6callbackInfo=o1".
	    	    		stringBuilder.append(s.getKey()).append("=").append(s.getValue());
	    	    	} 
	    	} 
	    	// The ApiKey from initSDK goes at the very end of the source string.
	    	stringBuilder.append(signKey);
	    	// Every "&" is stripped, including ones inside values or the key, e.g. a roleName
	    	// "a&b" is signed as "ab".
	    	String signSrc = stringBuilder.toString().replaceAll("&", "");
	    	// The digest is forced to lower case before being sent as the sign value.
	    	return md5(signSrc).toLowerCase();
	}

	private static String md5(String signSrc){
	     	return AoneAligameMd5Utils.md5(signSrc);
	}

	public static boolean isInited() {
		return isInit;
	}

	public static boolean isLogined() {
		return isLogin;
	}

	public static void destroy() {
		Log.d(TAG, "destroy unregister sdk receiver");
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
		// Dropping the reference after unregistering leaves no receiver held here.
		receiver = null;
	}

}
