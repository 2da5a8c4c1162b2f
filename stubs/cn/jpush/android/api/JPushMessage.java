// Stand-in for JPush JPushMessage: the result of a tag or alias operation.
package cn.jpush.android.api;

public class JPushMessage {
}
