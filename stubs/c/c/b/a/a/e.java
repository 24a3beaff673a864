// Stand-in for the ads SDK's ad request and its builder (obfuscated as c.c.b.a.a.e and e.a_2): an
// ad service can't be had here, and the request carries nothing.
package c.c.b.a.a;

public class e {

    public e(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
