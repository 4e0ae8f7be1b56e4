/*
 * Base class for SDK adapters that pass native SDK events to the game's JavaScript runtime.
 * Subclasses implement init, login, user info, logout, pay, exit and the resume and pause hooks.
 * The static Send helpers report each outcome by building a small JSON payload and handing it to
 * LayaSend, which runs a call on a script object through ConchJNI. The constructor stores the
 * newest instance in a static field that makeToast reads. onCreate(Context) must run before the
 * subclass's onCreate() so that the context and activity fields are already set.
 */
package elnevan.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SDKEntryBase
{
	/**
	 * Each constructor overwrites this field, so it holds the most recently constructed subclass.
	 */
	public static SDKEntryBase instance = null;
	/**
	 * Script-side object whose methods LayaSend calls, one method per action name such as initSDK
	 * or paySDK.
	 */
	public static final String SDKCALLBACK_OBJName = "SDKCallBackObj";

	public Context m_context;
	public Activity m_activity;

	public Integer[] requirePermissions=new Integer[]{};

	public SDKEntryBase(){instance = this;}
	
	/**
	 * Sets m_context first, then casts to Activity; a context that is not an Activity throws
	 * ClassCastException at the cast, which leaves m_activity unset and the subclass onCreate()
	 * uncalled.
	 */
	public void onCreate(Context context)
	{
		{
			m_context = context;
			m_activity = (Activity)context;

			onCreate();

		}

	}
	public abstract void onCreate();
	
	/**
	 * The start, restart, stop and destroy hooks do nothing by default; only resume and pause must
	 * be implemented.
	 */
	public void onStartSDK() {
		//游戏启动
	}
	public void onRestartSDK() {
		//游戏重新启动
	}
	public abstract void onResumeSDK();
	public abstract void onPauseSDK();
	public void onStopSDK() {
		//游戏停止
	}
	public void onDestroySDK() {
		//游戏销毁
	}

	public abstract void initSDK();
	/**
	 * These take game-supplied JSON and may throw. They return nothing, so the Send helpers below
	 * are the shown way to report an outcome.
	 */
	public abstract void loginSDK(JSONObject jsonObj) throws Exception;
	
	public abstract void submitUserInfo(JSONObject gameInfo) throws Exception;

	public abstract void logoutSDK();
	public abstract void paySDK(JSONObject jsonObj) throws Exception;

	public abstract void exitSDK();

	/**
	 * Each Send helper puts Code 1 for success or 2 for failure and sends it under the matching
	 * action name. If a JSONException occurs, its stack trace is printed and nothing is sent.
	 */
	public static void SendSDKInitSuccess(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 1);
			jsonObj.put("Msg", message);
			LayaSend("initSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void SendSDKInitFail(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 2);
			jsonObj.put("Msg", message);
			LayaSend("initSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The user id goes under the Welcome key, so for example userid u1 gives a loginSDK payload
	 * with Code 1 and Welcome u1, plus SdkName and VerificationInfo.
	 */
	public static void SendSDKLoginSuccess(String userid,String sdkName,
			String verificationInfo) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 1);
			jsonObj.put("Welcome",userid);
			jsonObj.put("SdkName",sdkName);
			jsonObj.put("VerificationInfo",verificationInfo);
			LayaSend("loginSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Login failure and cancel send only Code, 2 or 0, with no message; 0 is used by login cancel
	 * alone.
	 */
	public static void SendSDKLoginFail() {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 2);
			LayaSend("loginSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void SendSDKLoginCancel() {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 0);
			LayaSend("loginSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void SendSDKPaySuccess(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 1);
			jsonObj.put("Msg", message);
			LayaSend("paySDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void SendSDKPayFail(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 2);
			jsonObj.put("Msg", message);
			LayaSend("paySDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	public static void SendSDKLogoutSuccess(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 1);
			jsonObj.put("Msg", message);
			LayaSend("logoutSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void SendSDKLogoutFail(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 2);
			jsonObj.put("Msg", message);
			LayaSend("logoutSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	public static void SendSDKExitSuccess(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 1);
			jsonObj.put("Msg", message);
			// The plain exit helpers put HasExitProvider 1; the NoExitProvider variants put 0.
			jsonObj.put("HasExitProvider", 1);
			LayaSend("exitSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void SendSDKExitFail(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 2);
			jsonObj.put("Msg", message);
			jsonObj.put("HasExitProvider", 1);
			LayaSend("exitSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	public static void SendSDKExitSuccessNoExitProvider(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 1);
			jsonObj.put("Msg", message);
			jsonObj.put("HasExitProvider", 0);
			LayaSend("exitSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void SendSDKExitFailNoExitProvider(String message) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Code", 2);
			jsonObj.put("Msg", message);
			jsonObj.put("HasExitProvider", 0);
			LayaSend("exitSDK", jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Quoting sends the JSON as one string argument rather than an object literal, and it escapes
	 * quotes inside messages. For example, act loginSDK with data {"Code":2} runs
	 * SDKCallBackObj.loginSDK("{\"Code\":2}").
	 */
	public static void LayaSend(String act, String data)
	{
		ConchJNI.RunJS(SDKCALLBACK_OBJName + "." + act + "(" + JSONObject.quote(data) + ")");
	}



	/**
	 * Does nothing before any subclass is constructed; otherwise it needs onCreate(Context) to
	 * have set m_context.
	 */
	public static void makeToast(String msg)
	{
		if (instance != null)
			Toast.makeText(instance.m_context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public void applicationOnCreate(Application application)
	{

	}

	/**
	 * Returns true by default without using the context.
	 */
	public boolean splashActivityOnCreate(Context context)
	{
		return true;
	}

	/**
	 * The new-intent and activity-result hooks ignore their arguments unless a subclass overrides
	 * them.
	 */
	public void onNewIntentSDK(Intent intent)
	{

	}
	public void onActivityResultSDK(int requestCode, int resultCode, Intent data)
	{

	}
}
