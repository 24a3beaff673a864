// Stand-in for the ads SDK's initialisation status (obfuscated as c.c.b.a.e.a.qm2): an ad service
// can't be had here.
package c.c.b.a.e.a;

public class qm2 {

    public qm2(nm2 settings) {
    }
}
