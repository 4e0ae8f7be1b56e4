/*
 * Checks the base adapter class under Robolectric. onCreate(Context) must cast and store the
 * activity before the subclass hook runs, ZHDebug must log with a prefix under LayaBox, the static
 * send helpers must build the expected callback scripts, and makeToast must depend on the static
 * instance. ConchJNI.RunJS only logs the script under the ConchJNI tag, so the send helpers are
 * read back through ShadowLog: sent parses the most recent such entry.
 */
package elnevan.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKEntryBaseTest
{
	/**
	 * An empty adapter whose onCreate hook records m_context and m_activity as they are when the
	 * hook runs. This shows that the base class sets both fields before calling the hook.
	 */
	static class Adapter extends SDKEntryBase
	{
		Context seenContext;
		Activity seenActivity;
		public void onCreate() { seenContext = m_context; seenActivity = m_activity; }
		public void onResumeSDK() {}
		public void onPauseSDK() {}
		public void initSDK() {}
		public void loginSDK(JSONObject jsonObj) {}
		public void submitUserInfo(JSONObject gameInfo) {}
		public void logoutSDK() {}
		public void paySDK(JSONObject jsonObj) {}
		public void exitSDK() {}
	}

	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void onCreateAttachesActivityBeforeSubclassSetup()
	{
		Adapter adapter = new Adapter();
		adapter.onCreate(activity);
		assertSame(activity, adapter.m_context);
		assertSame(activity, adapter.m_activity);
		assertSame(activity, adapter.seenContext);
		assertSame(activity, adapter.seenActivity);
		// An application context is not an Activity, so the base class's cast to Activity throws.
		assertThrows(ClassCastException.class, () -> new Adapter().onCreate(activity.getApplicationContext()));
	}

	@Test
	public void zhDebugLogsUnderLayaBoxWithPrefix()
	{
		ZHDebug.Print("hello");
		ZHDebug.PrintError("oops");
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("LayaBox");
		// Indexes 0 and 1 follow the log order: Print logs at DEBUG first, then PrintError logs at
		// ERROR. endsWith allows text ahead of the [ZHSDK] prefix.
		assertEquals(Log.DEBUG, items.get(0).type);
		assertTrue(items.get(0).msg.endsWith("[ZHSDK]hello"));
		assertEquals(Log.ERROR, items.get(1).type);
		assertTrue(items.get(1).msg.endsWith("[ZHSDK]oops"));
	}

	/**
	 * Expects the last ConchJNI line to be SDKCallBackObj.<act>(<arg>), where arg is a JSON string
	 * literal. nextValue therefore yields a String, which is parsed a second time as the payload
	 * object. For example, an argument holding "{\"Code\":2}" yields an object with Code 2.
	 */
	static JSONObject sent(String act) throws Exception
	{
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("ConchJNI");
		String script = items.get(items.size() - 1).msg, call = "SDKCallBackObj." + act + "(";
		assertTrue(script, script.startsWith(call) && script.endsWith(")"));
		return new JSONObject((String) new JSONTokener(script.substring(call.length(), script.length() - 1)).nextValue());
	}

	@Test
	public void sendHelpersReachTheGame() throws Exception
	{
		SDKEntryBase.SendSDKLoginSuccess("u1", "demo", "tok");
		JSONObject login = sent("loginSDK");
		assertEquals(1, login.getInt("Code"));
		assertEquals("u1", login.getString("Welcome"));
		assertEquals("demo", login.getString("SdkName"));
		assertEquals("tok", login.getString("VerificationInfo"));
		SDKEntryBase.SendSDKPayFail("no");
		// Codes seen here: 1 for login success, 2 for pay failure, 0 for login cancel.
		assertEquals(2, sent("paySDK").getInt("Code"));
		SDKEntryBase.SendSDKLoginCancel();
		assertEquals(0, sent("loginSDK").getInt("Code"));
		SDKEntryBase.SendSDKExitSuccess("bye");
		// HasExitProvider is 1 for SendSDKExitSuccess and 0 for the NoExitProvider variant.
		assertEquals(1, sent("exitSDK").getInt("HasExitProvider"));
		SDKEntryBase.SendSDKExitFailNoExitProvider("bye");
		assertEquals(0, sent("exitSDK").getInt("HasExitProvider"));
	}

	@Test
	public void makeToastShowsThroughTheCreatedEntry()
	{
		new Adapter().onCreate(activity);
		SDKEntryBase.makeToast("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		// With the static instance cleared, makeToast shows nothing, so the count stays at the one
		// toast shown above.
		SDKEntryBase.instance = null;
		SDKEntryBase.makeToast("gone");
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
