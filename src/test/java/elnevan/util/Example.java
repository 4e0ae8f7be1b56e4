/*
 * Drives a small adapter through the calls a game's activity makes, in this order: create with a
 * Robolectric activity, resume, init, three logins, user info, one payment, logout, exit and
 * pause. Each step reports back through the base class's send helpers or ZHDebug. ShadowLog.stream
 * sends that log output to the console, so the run can be read there.
 */
package elnevan.util;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Example, not a test: an adapter driven the way a game's activity drives it.
 * Run with: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	static class DemoEntry extends SDKEntryBase
	{
		public void onCreate() { makeToast("Welcome to the demo SDK"); }
		public void onResumeSDK() { ZHDebug.Print("resume"); }
		public void onPauseSDK() { ZHDebug.Print("pause"); }
		public void initSDK() { SendSDKInitSuccess("ready"); }
		public void loginSDK(JSONObject jsonObj)
		{
			String uid = jsonObj.optString("uid");
			// optString returns an empty string when uid is missing too, so a missing uid and an
			// empty uid both fail the login. The loop's third entry, "", takes this path.
			if (uid.isEmpty())
				SendSDKLoginFail();
			else
				SendSDKLoginSuccess(uid, "demo", "token-" + uid);
		}
		public void submitUserInfo(JSONObject gameInfo) { ZHDebug.Print("user info " + gameInfo); }
		// No billing service is here, so every payment is refused.
		public void paySDK(JSONObject jsonObj) { SendSDKPayFail("no billing service"); }
		public void logoutSDK() { SendSDKLogoutSuccess("bye"); }
		public void exitSDK() { SendSDKExitSuccessNoExitProvider("exit"); }
	}

	@Test
	public void run() throws Exception
	{
		// Routes android.util.Log output to standard output, including the ConchJNI scripts and
		// the ZHDebug lines.
		ShadowLog.stream = System.out;
		SDKEntryBase entry = new DemoEntry();
		// The base-class onCreate(Context) stores the activity and then calls DemoEntry's
		// no-argument onCreate, so makeToast has an entry to show through.
		entry.onCreate(Robolectric.buildActivity(Activity.class).setup().get());
		entry.onResumeSDK();
		entry.initSDK();
		for (String uid : new String[]{"alice", "bob", ""})
			entry.loginSDK(new JSONObject().put("uid", uid));
		entry.submitUserInfo(new JSONObject().put("level", 3));
		entry.paySDK(new JSONObject().put("amount", 6));
		entry.logoutSDK();
		entry.exitSDK();
		entry.onPauseSDK();
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
	}
}
