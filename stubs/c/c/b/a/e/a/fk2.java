// Stand-in for the ads SDK's flag reader (obfuscated as c.c.b.a.e.a.fk2): an ad service can't be
// had here. j.f.a(flag) reads a flag's value.
package c.c.b.a.e.a;

public class fk2 {

    public static final fk2 j = new fk2();
    public final Flags f = new Flags();

    public static class Flags {

        public <T> T a(p<T> flag) {
            return flag.value;
        }
    }
}
