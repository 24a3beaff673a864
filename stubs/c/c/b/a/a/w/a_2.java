// Stand-in for the ads SDK's logger (obfuscated as c.c.b.a.a.w.a_2): an ad service can't be had
// here; it writes to the Android log.
package c.c.b.a.a.w;

import android.util.Log;

public class a_2 {

    public static void p3(String message) {
        Log.i("Ads", message);
    }

    public static void c3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
