// Stand-in for the JPush Android SDK: a custom (pass-through) message as JPushMessageReceiver.onMessage gets it.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
