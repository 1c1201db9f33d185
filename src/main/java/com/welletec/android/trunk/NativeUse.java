package com.welletec.android.trunk;

/**
 * Marks a member that the native side calls through JNI, so it must keep its name and signature.
 */
public @interface NativeUse {
}
