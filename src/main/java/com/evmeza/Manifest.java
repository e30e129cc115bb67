/*
 * Holds a single permission name string scoped under the app's package.
 */
package com.evmeza;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.evmeza.permission.JPUSH_MESSAGE";
    }
}
