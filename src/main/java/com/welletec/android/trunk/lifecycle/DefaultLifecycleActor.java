package com.welletec.android.trunk.lifecycle;

import android.content.Intent;
import android.os.Bundle;

/**
 * Does nothing in each callback; actors override the ones they need.
 */
public class DefaultLifecycleActor implements LifecycleActor {
	@Override public void onCreate(Bundle savedInstanceState) {}
	@Override public void onStart() {}
	@Override public void onStop() {}
	@Override public void onDestroy() {}
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
