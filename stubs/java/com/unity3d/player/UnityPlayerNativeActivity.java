/*
 * Stand-in for Unity's player activity (the engine is not part of this build): a plain activity
 * that makes itself UnityPlayer.currentActivity when created.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerNativeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		UnityPlayer.currentActivity = this;
		super.onCreate(savedInstanceState);
	}
}
