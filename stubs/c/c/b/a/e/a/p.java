// Stand-in for the ads SDK's flag (obfuscated as c.c.b.a.e.a.p): an ad service can't be had here.
package c.c.b.a.e.a;

public class p<T> {

    public final T value;

    public p(T value) {
        this.value = value;
    }
}
