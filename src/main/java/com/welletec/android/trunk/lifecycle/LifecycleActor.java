package com.welletec.android.trunk.lifecycle;

import android.content.Intent;
import android.os.Bundle;

/**
 * Follows the game activity: Lifecycle hands each of its callbacks to every registered actor.
 */
public interface LifecycleActor {
	void onCreate(Bundle savedInstanceState);
	void onStart();
	void onStop();
	void onDestroy();
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
