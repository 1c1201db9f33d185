/*
 * Before Unity starts, it finds which activity the app's launcher intent opens and passes that
 * class to an analytics module loaded by reflection. Activity results are forwarded to the shared
 * lifecycle actors.
 */
package com.welletec.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.welletec.android.trunk.Lifecycle;
import com.unity3d.player.UnityPlayerNativeActivity;

public class FFPlayerActivity extends UnityPlayerNativeActivity {
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		try {
			// Resolve the launcher activity class and hand it to the module initialiser.
			Intent startupIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
			// Takes the first activity that answers the launcher intent.
			ActivityInfo ai = this.getPackageManager().queryIntentActivities(startupIntent, 0).get(0).activityInfo;
			// An alias entry names its real activity in targetActivity, so that name is preferred
			// over the alias's own.
			Class c = Class.forName(ai.targetActivity != null ? ai.targetActivity : ai.name);
			Class clsAnalytics = Class.forName("com.welletec.android.modules.Analytics");
			clsAnalytics.getMethod("setPushParams", new Class<?>[] { Class.class, String.class, boolean.class}).invoke(null, c, "YOUR_GCM_SENDER_ID", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the setup attempt, so a failed lookup still lets Unity start.
		super.onCreate(savedInstanceState);
	}

	@Override 
	protected void	onActivityResult (int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Unity's handling runs first, then the same result goes to every listener held by the
		// lifecycle.
		Lifecycle.gActors.onActivityResult(requestCode, resultCode, intent);
	}

}
