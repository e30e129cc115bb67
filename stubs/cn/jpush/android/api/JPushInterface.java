/**
 * Stand-in for the unserved cn.jpush.android.api (JPush) library: the push service's device
 * side, kept in memory for this process. The device gets a random registration id the first
 * time one is asked for; stop/resume switch a flag. No push server is reached, so alias and
 * tags go nowhere and no message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Set;

public class JPushInterface {

    private static String registrationId;
    private static boolean pushStopped;

    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) id.append(String.format("%02x", b));
            registrationId = id.substring(0, 19);
        }
        return registrationId;
    }

    /** {@code sequence} numbers the request, as the service's answers would carry it. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static synchronized void stopPush(Context context) {
        pushStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
