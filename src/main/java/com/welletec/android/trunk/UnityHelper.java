package com.welletec.android.trunk;

import com.unity3d.player.UnityPlayer;

public class UnityHelper {
	/**
	 * Calls method on the named game object in the game, with message as its one argument.
	 */
	public static void sendMessage(String gameObject, String method, String message) {
		UnityPlayer.UnitySendMessage(gameObject, method, message);
	}
}
