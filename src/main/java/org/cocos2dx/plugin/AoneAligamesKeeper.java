/*
 * Stores and reads per-role creation times, keyed by role id, in the private "aligames_time"
 * preferences file; reading an unknown id returns 0, which callers take as nothing stored.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public class AoneAligamesKeeper {

	private static SharedPreferences sharedPreferences;

	public static void  saveRoleCreateTime(Context context,String roleId, long roleCreateTime) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("aligames_time",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putLong(roleId, roleCreateTime);
		edit.commit();
	}

	public static Long getRoleCreateTime(Context context,String roleId) {
		return context.getSharedPreferences("aligames_time", Context.MODE_PRIVATE).getLong(roleId,0);
	}

}
