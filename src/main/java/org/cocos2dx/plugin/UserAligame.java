/*
 * Bridges user actions to AligameWrapper, using the Activity passed to the constructor for every
 * SDK call. configDeveloperInfo starts SDK init on the main thread until the wrapper reports it
 * done, and login and logout post to the main thread after checking init and login state.
 * submitRoleData normalises role fields, fixes each role's creation time through
 * AoneAligamesKeeper and submits them. Destroying the activity tears down the SDK and kills the
 * process.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAligame implements InterfaceUser {
	private static Activity mActivity;
	protected static String TAG = "UserAligame";
	private static InterfaceUser mAdapter = null;

	private static boolean isDebug = false;
	private static boolean isCreateRole = false;
	private JSONObject jsonExData;
	public UserAligame(Context context) {
		// The context must be an Activity or this cast throws; it is held statically, so a later
		// instance replaces it for all calls.
		mActivity = (Activity) context;
		mAdapter = this;
		PluginWrapper.getActivityEventListener().addListener(
				new AligameActivityEventListener());
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		final Hashtable<String, String> curInfo = cpInfo;

		System.out.println("curInfo=" + curInfo);

		// The catch below covers only posting the task; initSDK runs later on the main thread,
		// outside it.
		if (!isInited())

			try {
				PluginWrapper.runOnMainThread(new Runnable() {
					@Override
					public void run() {

						AligameWrapper.initSDK(mActivity, mAdapter,
								curInfo);
					}

				});
			} catch (Exception e) {
				e.printStackTrace();
			}

	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				
				// Code 1 means not inited, or a thrown exception, and 0 means already logged in.
				try {
					if (!isInited()) {
						UserWrapper.onActionResult(mAdapter, 1, "SDK init failed");
					} else if (isLogined()) {
						UserWrapper.onActionResult(mAdapter, 0, "Already logined!");
					} else {
							AligameWrapper.userLogin(mActivity);
					}
				} catch (Exception e) {
					UserWrapper.onActionResult(mAdapter, 1, "Login Failed:" + e.getMessage());
				}
			}

		});
	}

	@Override
	public void logout() {

		Log.e(TAG, "aligame begin logout");
		// When not logged in, only a debug log is written and no result callback is sent.
		if (!isLogined()) {
			LogD("User not logined!");
		} else {
				PluginWrapper.runOnMainThread(new Runnable() {
					@Override
					public void run() {

						try {
							AligameWrapper.userLogout(mActivity);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					});
		}

	}

	@Override
	public boolean isLogined() {
		return AligameWrapper.isLogined();
	}

	@Override
	public String getSessionID() {
		String sessionId = "";
		// An empty string is returned while not logged in; otherwise the user id serves as the
		// session id.
		if (!isLogined()) {
		} else {
			System.out.println("aligame---sessionId:"+ AligameWrapper.getUserId());
			sessionId = AligameWrapper.getUserId();
		}
		
		return sessionId;
	}

	@Override
	public String getUId() {
		// Unlike getSessionID, this reads the user id without checking login state.
		System.out.println("aligame---userId:"+ AligameWrapper.getUserId());
		return AligameWrapper.getUserId();
	}

	@Override
	public void setDebugMode(boolean debug) {
		isDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return "7.3.4.2";
	}

	@Override
	public String getPluginVersion() {
		return "1.0.0";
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

	public boolean hasExitUI() {
		return true;
	}

	public void exit() {
		AligameWrapper.exit(mActivity);
	}


	public void submitRoleData(JSONObject cpInfo) {
		final JSONObject curInfo = cpInfo;
		System.out.print("curInfo:"+"curInfo::"+curInfo);
		try {
			String roleId;
			String roleName;
			String roleLevel;
			String groupId;
			String groupName;
			String roleCTimestring;
			String aoneUserAccount;

			// Fields come from the aone-prefixed keys when aoneRoleId exists, else from the plain
			// keys; any missing key throws JSONException, caught below, so nothing is submitted.
			if(curInfo.has("aoneRoleId"))
			{
					roleId = curInfo.getString("aoneRoleId");
					roleName = curInfo.getString("aoneRoleName");
					roleLevel = curInfo.getString("aoneRoleLevel");
					groupId = curInfo.getString("aoneGroupId");
					groupName = curInfo.getString("aoneGroupName");
					roleCTimestring = curInfo.getString("aoneRoleCTime");
			}
			else{
					roleId = curInfo.getString("roleId");
					roleName = curInfo.getString("roleName");
					roleLevel = curInfo.getString("roleLevel");
					groupId = curInfo.getString("groupId");
					groupName = curInfo.getString("groupName");
					roleCTimestring = curInfo.getString("roleCTime");
			}

			if(curInfo.has("userAccount"))
			{
				aoneUserAccount = curInfo.getString("userAccount");
				// Only an account ending in "@aligame" is cut to the part before it and passed on,
				// so "abc@aligame" becomes "abc"; other accounts are just printed.
				if(aoneUserAccount.endsWith("@aligame"))
				    {
				    int index = aoneUserAccount.indexOf("@aligame");
					aoneUserAccount = aoneUserAccount.substring(0, index);
					AligameWrapper.setUserAccount(aoneUserAccount);
				    }

				System.out.println("aoneUserAccount:" + aoneUserAccount);
			}
				
			// The first reported creation time (in seconds) of a role is kept and reused
			long roleCTime;
			// The input is in milliseconds: a first report of "1700000000123" stores and sends
			// 1700000000, and later reports for that role id reuse the stored value whatever they
			// carry.
			if(AoneAligamesKeeper.getRoleCreateTime(mActivity,roleId)==0)
			{
				roleCTime = Long.parseLong(roleCTimestring) / 1000;
				AoneAligamesKeeper.saveRoleCreateTime(mActivity,roleId,roleCTime);
					
				}
			else{
				roleCTime = AoneAligamesKeeper.getRoleCreateTime(mActivity,roleId);
			}
			// Every "&" in the group name becomes "区" before it is sent as zoneName.
			String ucGroupName = groupName.replaceAll("&", "区");
			
			jsonExData = new JSONObject();
			jsonExData.put("roleId", roleId);
			jsonExData.put("roleName", roleName);
			jsonExData.put("roleLevel", roleLevel);
			jsonExData.put("zoneId", groupId);
			jsonExData.put("zoneName", ucGroupName);
			jsonExData.put("roleCTime", roleCTime);
				
			System.out.println("submit"+ " roleCTimelong:"+roleCTime);
			System.out.print("submit"+ " "+" roleCTimestring:"+jsonExData.get("roleCTime"));
			AligameWrapper.submitRoleInfo(jsonExData);


		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}
	private boolean isInited() {



		return AligameWrapper.isInited();
	}
	
    private class AligameActivityEventListener extends ActivityEventListener {

        @Override
        public void onActivityDestroy() {
        	   System.out.println("-----onActivityDestroy");
        	// SDK teardown runs before the process is killed.
        	AligameWrapper.destroy();
				android.os.Process.killProcess(android.os.Process.myPid());
        	super.onActivityDestroy();
        }
    }
}
