// Stand-in for the ads SDK's initialisation listener (obfuscated as c.c.b.a.e.a.pm2): an ad service
// can't be had here.
package c.c.b.a.e.a;

import android.content.Context;

public class pm2 {

    public pm2(nm2 settings, Context context) {
    }
}
