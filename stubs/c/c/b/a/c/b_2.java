// Stand-in for the ads SDK's object wrapper (obfuscated as c.c.b.a.c.b_2): an ad service can't be
// had here, and nothing reads what it wraps.
package c.c.b.a.c;

public class b_2<T> {

    public b_2(T value) {
    }
}
