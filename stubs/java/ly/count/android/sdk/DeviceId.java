/*
 * Stand-in for Countly's SDK (the served versions lack the calls this project makes): how the
 * device id is chosen.
 */
package ly.count.android.sdk;

public class DeviceId {
	public enum Type {
		ADVERTISING_ID
	}
}
