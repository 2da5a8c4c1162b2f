// Stand-in for JPush NotificationMessage: a notification with its extras as a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
