/*
 * Stand-in for Flurry's analytics SDK (the served versions lack the calls this project makes):
 * whether an event was recorded.
 */
package com.flurry.android;

public enum FlurryEventRecordStatus {
	kFlurryEventRecorded,
	kFlurryEventFailed
}
