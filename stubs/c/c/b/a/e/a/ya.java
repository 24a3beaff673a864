// Stand-in for the ads SDK's app-id holder (obfuscated as c.c.b.a.e.a.ya): an ad service can't be
// had here.
package c.c.b.a.e.a;

import android.content.Context;

public class ya {

    public static ya b;

    public void a(Context context, String appId) {
    }
}
