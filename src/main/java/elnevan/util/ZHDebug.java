/*
 * Writes debug and error messages to the Android log under the tag LayaBox, each behind a fixed
 * marker prefix.
 */
package elnevan.util;

import android.util.Log;

public class ZHDebug
 {
	public static   void Print(String content) {
		Log.d("LayaBox", "=*=*=*=*=*=*=*=*=*[ZHSDK]" + content);

	}
	public static void PrintError(String content) {
		Log.e("LayaBox", "=*=*=*=*=*=*=*=*=*[ZHSDK]" + content);

	}
}
