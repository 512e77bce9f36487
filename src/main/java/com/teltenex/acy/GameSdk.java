/*
 * Lets Unity scripts drive the Aone SDK. Each public static call posts its work to the UI thread
 * of UnityPlayer.currentActivity and calls AoneClient. Results that Unity must see go back through
 * UnitySendMessage to the object named by CALLBACK_OBJECT, under method names such as onInitSucc,
 * onLoginSucc, recvProductsDataString or RecvChannel. Activity lifecycle events are forwarded to
 * AoneSdkProxy, which the superclass loads in onCreate. Some events reach the proxy before the
 * Unity superclass handles them, and the rest after it.
 */
package com.teltenex.acy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.aonesoft.lib.AoneClient;
import com.aonesoft.lib.AoneResultListener;
import com.aonesoft.lib.AoneSdkProxy;
import com.unity3d.player.UnityPlayer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges Unity scripts to the Aone SDK. Results return through UnitySendMessage to the Unity
 * object named by CALLBACK_OBJECT.
 */
public class GameSdk extends UnityPlayerActivity {
	public static String userName;
	public static String token;
	private static final String TAG = "AOneSdk";
    /**
     * Every UnitySendMessage in this class targets this Unity GameObject name, so the Unity scene
     * must contain an object called "SDK" for any callback to arrive.
     */
    private static final String CALLBACK_OBJECT = "SDK";
    
	// 将Activity回调转发给SDK
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK sees the activity result before Unity's activity does.
		AoneSdkProxy.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// The SDK gets the new intent first, then the superclass.
		AoneSdkProxy.onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The SDK writes its state into the same Bundle before the superclass saves Unity's state.
		AoneSdkProxy.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		super.onStop();  
				
		// Lifecycle callbacks already run on the UI thread, so runOnUiThread executes this at
		// once, after super.onStop has returned.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AoneSdkProxy.onStop();
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();  
		
		// The SDK is told only after Unity's own teardown in super.onDestroy has finished.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AoneSdkProxy.onDestroy();
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	    // This runs after the superclass resume, which differs from the three forwards above,
	    // where the SDK is called before super.
	    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AoneSdkProxy.onResume();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		
	    // The SDK is paused after Unity's player has paused.
	    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AoneSdkProxy.onPause();
			}
		});
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		
	    // This has no counterpart in the superclass call and is forwarded only to the SDK, after
	    // super.onRestart.
	    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AoneSdkProxy.onRestart();
			}
		});
	}
  /** 初始化SDK
     *
     */
    public static  void initSDK() {
    	
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i(TAG,"调用初始化--initSDK-");
		    	// Only code 0 counts as success and sends onInitSucc with an empty payload; any
		    	// other code is only logged, so Unity receives nothing on failure.
		    	AoneClient.InitSDK(new AoneResultListener(){

						@Override
						public void onResult(int code, Hashtable<String, String> info) {
							if (code == 0) {	
								Log.i(TAG,"sdk 初始化成功");
								UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "onInitSucc", "");
							} else {
								Log.i(TAG,"sdk 初始化失败");
							}
						}
	    		});
			}
		});  	
    }
    
    /** 登陆
     *
     */
    public static void login()
    {
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.i(TAG,"调用登陆函数");
					AoneClient.Login(new AoneResultListener() {

						@Override
						public void onResult(int code, Hashtable<String, String> info) {
							// The result code picks the Unity message: 0 sends onLoginSucc, 4
							// sends onLogoutSucc, 5 sends onChangeSucc, and any other code sends
							// onLoginFailed, all with empty payloads except the first.
							if (code == 0) {
								int uid = AoneClient.UserID();
								// This local value shadows the static token field and is used only
								// to build the JSON.
								String token = AoneClient.GetToken();
								Log.i(TAG,"sdk uid=" + uid);
								JSONObject json = new JSONObject();
								try {
									// The int uid is sent as a string, so uid 123 with token "t"
									// becomes {"uid":"123","token":"t"}.
									json.put("uid", String.valueOf(uid));
									json.put("token", token);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// If a put above throws, the exception is only printed and the
								// partly filled JSON is still sent.
								UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "onLoginSucc", json.toString());
							} else if(code == 4){
								Log.i(TAG,"type=" + code);
								UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "onLogoutSucc", "");
							} else if(code == 5) {
								Log.i(TAG,"type=" + code);
								UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "onChangeSucc", "");
							}else {
								Log.i(TAG,"type=" + code);
								UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "onLoginFailed", "");
							}
						}});
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
		
    }
    
    /** 注销
     *
     */
    public static void logout()
    {
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.i(TAG,"调用登出函数");
					AoneClient.Logout(new AoneResultListener() {
						@Override
						public void onResult(int code, Hashtable<String, String> info) {
							// onLogoutSucc is sent whatever result code the SDK reports.
							UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "onLogoutSucc","");
						}});
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
    }
     
    
	/**
	 * 角色创建时上传角色数据
	 * @param zoneId	游戏展示的登录区id，例："172"
	 * @param zoneName	游戏展示的登录区名，例："海妖附魔"
	 * @param roleId	游戏区内的角色id，例："emeijfbb3"
	 * @param roleName	游戏区内的角色名，例："海妖附魔哈默"
	 * @param roleLevel	角色等级，例："1"
	 * @param roleCTime 角色创建时间，例：1372073319
	 */
	public static void creatRole(final String zoneId, final String zoneName,
			final String roleId, final String roleName, final String roleLevel, final String roleCTime) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i(TAG,"调用创建角色信息方法");
				try {
				// Calls with a null or empty roleName do nothing beyond the log line above.
				if(roleName!=null && !roleName.isEmpty())
				{
					Log.i(TAG,"创建角色信息");
					// roleCTime is not passed here. Integer.parseInt throws on a non-numeric
					// roleLevel such as "1a", and the catch below logs it, so nothing reaches the
					// SDK.
					AoneClient.CreateRole(roleId, roleName, Integer.parseInt(roleLevel), null,zoneId, zoneName, 1);
				}
				} catch (Throwable e) {
					Log.i(TAG,"创建角色信息异常");
					e.printStackTrace();
				}
			}
		});   	
	}
	/**
	 * 角色登录时上传角色数据
	 * @param zoneId	游戏展示的登录区id，例："172"
	 * @param zoneName	游戏展示的登录区名，例："海妖附魔"
	 * @param roleId	游戏区内的角色id，例："emeijfbb3"
	 * @param roleName	游戏区内的角色名，例："海妖附魔哈默"
	 * @param roleLevel	角色等级，例："1"
	 * @param roleCTime 角色创建时间，例：1372073319
	 */
	public static void  submitRoleData(final String zoneId, final String zoneName,
			final String roleId, final String roleName, final String roleLevel, final long roleCTime) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
					Log.i(TAG,"调用上传角色信息方法");
					try {
						if(roleName!=null && !roleName.isEmpty())
						{
							Log.i(TAG,"上传角色信息");
							// The true flag and "login" tag mark this as a login upload, and
							// roleCTime is passed through unchanged as a long.
							AoneClient.SubmitRoleData(roleId, roleName, Integer.parseInt(roleLevel), zoneId, zoneName, 1, true,"login", roleCTime);
						}
						} catch (Throwable e) {
							Log.i(TAG,"上传角色信息异常");
							e.printStackTrace();
						}
			}
		});
		
	}
	
	/**
	 * 角色升级时上传角色数据
	 * @param zoneId	游戏展示的登录区id，例："172"
	 * @param zoneName	游戏展示的登录区名，例："海妖附魔"
	 * @param roleId	游戏区内的角色id，例："emeijfbb3"
	 * @param roleName	游戏区内的角色名，例："海妖附魔哈默"
	 * @param roleLevel	角色等级，例："1"
	 * @param roleCTime 角色创建时间，例：1372073319
	 * @param upLevel	升级后的角色等级
	 */
	public static void UpLevelSubmitRoleData(final String zoneId, final String zoneName,
			final String roleId, final String roleName, final String roleLevel, final long roleCTime,final String upLevel) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
					Log.i(TAG,"调用上传角色信息方法");
					try {
						if(roleName!=null && !roleName.isEmpty())
						{
							Log.i(TAG,"上传角色信息");
							// The level sent is parsed from upLevel, not roleLevel, and the flag
							// and tag are false and "roleUp" instead of the login values.
							AoneClient.SubmitRoleData(roleId, roleName, Integer.parseInt(upLevel), zoneId, zoneName, 1, false,"roleUp", roleCTime);
						}
						} catch (Throwable e) {
							e.printStackTrace();
						}
			}
		});
		
	}	
	/** 查询商品列表
     *
     */
    public static List<Map<String, Object>> getProductsData()
    {
        // Runs on the caller's thread, not the UI thread. Each product becomes one map whose
        // display values carry a label prefix, so Amount 6 gives "price:  6.0", while productId
        // holds the bare ID.
        List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
		ArrayList<AoneClient.GameProduct>  result = AoneClient.AllProducts();
		for(AoneClient.GameProduct p: result)
		{
			 Map<String, Object> map = new HashMap<String, Object>();
			 map.put("id", "id:  " + p.ID);
			 map.put("name", "name:  " + p.Name);
			 map.put("describe", "describe:  " + p.Describe);
			 map.put("currency", "currency:  " + p.Currency);
			 map.put("price", "price:  " + p.Amount);
			 map.put("productId", p.ID);
			 products.add(map);
		}
        return products;
    }
    
    public static void getProductsDataString()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
			    ArrayList<AoneClient.GameProduct>  result = AoneClient.AllProducts();
			    // fastjson serializes the SDK's product objects into one JSON array string, which
			    // is logged and sent whole to recvProductsDataString.
			    String str=JSONArray.toJSONString(result);
			    Log.i(TAG,"+++++++++++++++" + str);
			    UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "recvProductsDataString",str);
			}
		});	
	}

    /** 支付
     *
     */
    public static void pay(String accountId, final String cpOrderID, String amount, String callbackInfo, final String goodsId, String signType, String sign)
    {
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.i(TAG,"goodsid="+ goodsId);
					// Only goodsId and cpOrderID are passed to the SDK.
					AoneClient.Pay(goodsId, cpOrderID, new AoneResultListener() {
						@Override
						public void onResult(int code, Hashtable<String, String> info) {
							// The pay result is only logged, so Unity receives no message on
							// either success or failure.
							if (code == 0) {
								Log.i(TAG,"支付成功");
							} else {
								Log.i(TAG,"支付失败");
							}
						}});
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
    }

    /**
     * 退出sdk
     */
    public static void exitSDK()
	{
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// When the SDK has its own exit UI, control passes to AoneClient.Exit and no
					// message is sent from here; otherwise Unity gets onExitSucc at once.
					if (AoneClient.hasExitUI()){
						AoneClient.Exit();
					} else {
						UnityPlayer.UnitySendMessage(CALLBACK_OBJECT,"onExitSucc","");
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}
    
    /**
     * 查询json渠道
     */
    public static void GetChannel()
	{
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.i(TAG,"获取json中记录的渠道");
				try {
					// The asset name is fixed, and its bytes are decoded as UTF-8 and sent
					// unparsed to RecvChannel.
					InputStream is = UnityPlayer.currentActivity.getAssets().open("aonesdk.json");
					// available() is taken as the whole asset size, and a single read is expected
					// to fill the buffer.
					int size = is.available();
					byte[] buffer= new byte[size];
					is.read(buffer);
					is.close();
					String channelJson = new String(buffer, "utf-8");	
					Log.i(TAG,channelJson);
					UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "RecvChannel",channelJson);
				} catch (Throwable e) {
					e.printStackTrace();
				}

			}
		});
	}
}
