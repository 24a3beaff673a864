// Stand-in for the ads SDK's settings singleton (obfuscated as c.c.b.a.e.a.nm2): an ad service
// can't be had here, so it sets up nothing but the stand-in manager jl2.
package c.c.b.a.e.a;

import android.content.Context;

public class nm2 {

    private static nm2 instance;

    /** Lock, and whether initialisation began (d) or ended (e). */
    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public jl2 c_4;
    public qm2 h;

    public static synchronized nm2 c() {
        if (instance == null) {
            instance = new nm2();
        }
        return instance;
    }

    /** Makes the manager c_4 ready. */
    public void b(Context context) {
        if (c_4 == null) {
            c_4 = new jl2();
        }
    }

    /** The SDK's version. */
    public String a() {
        return "stand-in";
    }
}
