package com.welletec.android.trunk.lifecycle;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered actors and the game activity's state, so that an actor added late is brought up
 * to date at once. Called on the main thread.
 */
public class LifecycleActors {
	private final List<LifecycleActor> mActors = new ArrayList<LifecycleActor>();
	private boolean mCreated = false;
	private boolean mStarted = false;
	private Bundle mSavedInstanceState;

	public void addActor(LifecycleActor actor) {
		mActors.add(actor);
		if (mCreated)
			actor.onCreate(mSavedInstanceState);
		if (mStarted)
			actor.onStart();
	}

	// Each dispatch walks a copy, so an actor may add another from its callback.
	private List<LifecycleActor> actors() {
		return new ArrayList<LifecycleActor>(mActors);
	}

	public void onCreate(Bundle savedInstanceState) {
		mCreated = true;
		mSavedInstanceState = savedInstanceState;
		for (LifecycleActor actor : actors())
			actor.onCreate(savedInstanceState);
	}

	public void onStart() {
		mStarted = true;
		for (LifecycleActor actor : actors())
			actor.onStart();
	}

	public void onStop() {
		mStarted = false;
		for (LifecycleActor actor : actors())
			actor.onStop();
	}

	public void onDestroy() {
		mCreated = false;
		for (LifecycleActor actor : actors())
			actor.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (LifecycleActor actor : actors())
			actor.onActivityResult(requestCode, resultCode, data);
	}
}
