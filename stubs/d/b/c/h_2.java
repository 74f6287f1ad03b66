// Stand-in for the app-compat base activity (no registry serves it under this name):
// a plain Activity whose field f gives the platform's own back behaviour.
package d.b.c;

import android.app.Activity;

public class h_2 extends Activity {
    public final Back f = new Back();

    public class Back {
        public void a() {
            h_2.super.onBackPressed();
        }
    }
}
