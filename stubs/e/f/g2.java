// Stand-in for the push-notification client, whose service can't be had here:
// it keeps what the app gives it and sends nothing.
package e.f;

import android.content.Context;

public class g2 {
    public enum k { NONE, VERBOSE }

    public enum n { Notification }

    public static k e_3;
    public static k d;
    public static g_2 J = new g_2(null, null);
    public static String senderId;
    public static String appId;

    public static class g_2 {
        public Context a;
        public Object b;
        public Object c;
        public boolean d;
        public n e_3;

        public g_2(Context context, Object unused) {
            a = context;
        }
    }

    public static void t(Context context, String senderId, String appId, Object openedHandler, Object receivedHandler) {
        g2.senderId = senderId;
        g2.appId = appId;
    }
}
