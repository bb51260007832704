// Stand-in for the push SDK under the names this code uses (the served SDK keeps the members this
// code reads package-private, and its server can't be reached here).
package e.c;

import android.content.Context;

public class g2 {

    /** The current settings builder; never null. */
    public static h L = new h();

    /** What the last a(...) call registered with, for a test to read. */
    public static String projectNumber, appId;

    public static h d(Context context) {
        h builder = new h();
        builder.a = context;
        return builder;
    }

    /** Keeps what it was given; there is no push server to register with. */
    public static void a(Context context, String googleProjectNumber, String oneSignalAppId, r receivedHandler, s openedHandler) {
        projectNumber = googleProjectNumber;
        appId = oneSignalAppId;
    }

    public static class h {
        public Context a;
        public r b;
        public s c;
        public boolean g;
        public boolean i;
        public t j;
    }

    public interface r {
    }

    public interface s {
    }

    public enum t {
        Notification
    }
}
