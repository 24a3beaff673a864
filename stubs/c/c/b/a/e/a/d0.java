// Stand-in for the ads SDK's flags (obfuscated as c.c.b.a.e.a.d0): an ad service can't be had here.
// G2 tells whether initialisation is available; with no ad server it isn't.
package c.c.b.a.e.a;

import android.content.Context;

public class d0 {

    public static final p<Boolean> G2 = new p<>(false);

    public static void a(Context context) {
    }
}
