/*
 * Exposes one permission name as a compile-time string constant, grouped under a nested permission
 * class.
 */
package com.welletec.android.googlegameservicesmanager;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.welletec.android.blockyraider.permission.C2D_MESSAGE";
    }
}
