// Stand-in for the LayaAir native runtime, which no registry serves: RunJS only logs the script that
// would run in the game, under the tag ConchJNI.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI
{
	public static void RunJS(String script)
	{
		Log.i("ConchJNI", script);
	}
}
