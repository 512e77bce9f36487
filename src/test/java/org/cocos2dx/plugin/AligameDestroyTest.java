/*
 * Checks that after the plugin host reports its activity destroyed, a later login still reaches
 * the SDK but its result no longer reaches UserWrapper.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In a class of its own: the receiver that the SDK loses here is static, and is not given back. */
@RunWith(RobolectricTestRunner.class)
public class AligameDestroyTest {

	@Test
	public void hostActivityDestroyedUnregistersTheReceiver() {
		UserAligame user = new UserAligame(Robolectric.buildActivity(Activity.class).setup().get());
		UserAligameTest.configure(user, "landscape");
		PluginWrapper.getActivityEventListener().onActivityDestroy();
		user.login();
		UserAligameTest.runMainLooper();
		// Only the init result is reported, yet the SDK's two lines, initSdk and login, show that
		// the login ran; its answer found no registered receiver.
		assertEquals(List.of("0 inited success~"), UserAligameTest.logs("UserWrapper"));
		assertEquals(2, UserAligameTest.logs("UCGameSdk").size());
	}
}
