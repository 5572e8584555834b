/*
 * Exposes one permission name string as a nested constant.
 */
package com.veltabex.appalachia.wordboard;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.veltabex.appalachia.wordboard.permission.C2D_MESSAGE";
    }
}
