// Stand-in for JPush JPushInterface: keeps push on/off, alias, tags and builders in memory; no push service.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean stopped = true;
    private static String alias;
    private static final Set<String> tags = new HashSet<>();
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Only clears the stopped flag, and no push service starts, unlike JPush.
     */
    public static synchronized void init(Context context) {
        stopped = false;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String a) {
        alias = a;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> t) {
        tags.clear();
        if (t != null) {
            tags.addAll(t);
        }
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    /**
     * Calls the callback at once on the calling thread with code 0, whereas JPush reports the
     * result asynchronously after contacting its server.
     */
    public static void setAliasAndTags(Context context, String a, Set<String> t, TagAliasCallback callback) {
        setAlias(context, 0, a);
        setTags(context, 0, t);
        if (callback != null) {
            callback.gotResult(0, a, t);
        }
    }

    public static synchronized void setPushNotificationBuilder(int id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }
}
