/*
 * Stand-in for the game's native side of FyberAdapter.nativeCall (Unity's C# and its native
 * plugin are not part of this build), as a Robolectric shadow named in robolectric.properties.
 * It logs each response under the tag "Native" and answers the adapter's two questions: the video
 * currency is premium, and the game is idle.
 */
package com.welletec.android.nativeside;

import android.util.Log;

import com.welletec.android.modules.FyberAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(FyberAdapter.class)
public class ShadowFyberAdapter {
	@Implementation
	protected Object[] nativeCall(int code, Object[] args) {
		Log.i("Native", code + " " + Arrays.toString(args));
		switch (code) {
		case FyberAdapter.kResponseIsVideoCurrencyPremium:
		case FyberAdapter.kResponseIsIdle:
			return new Object[] { Boolean.TRUE };
		}
		return null;
	}
}
