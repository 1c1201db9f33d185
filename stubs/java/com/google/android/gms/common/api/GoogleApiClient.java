/*
 * Stand-in for Google Play services (a sign-in service, not served): a client that connects at once, reports
 * onConnected to its callbacks, disconnects, and tells whether it is connected.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final GoogleApiClient mClient;

		public Builder(Context context) {
			mClient = new GoogleApiClient(context);
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			mClient.mConnectionCallbacks.add(callbacks);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			mClient.mConnectionFailedListeners.add(listener);
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return mClient;
		}
	}

	private final Context mContext;
	private final List<ConnectionCallbacks> mConnectionCallbacks = new ArrayList<ConnectionCallbacks>();
	private final List<OnConnectionFailedListener> mConnectionFailedListeners = new ArrayList<OnConnectionFailedListener>();
	private boolean mConnected;

	private GoogleApiClient(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * This stub connects and calls every onConnected with a null hint before returning, unlike
	 * Google Play services, where connect returns at once and the connection completes later in
	 * the background.
	 */
	public void connect() {
		if (mConnected)
			return;
		mConnected = true;
		for (ConnectionCallbacks callbacks : new ArrayList<ConnectionCallbacks>(mConnectionCallbacks))
			callbacks.onConnected(null);
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
