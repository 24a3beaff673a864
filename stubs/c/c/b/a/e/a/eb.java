// Stand-in for the ads SDK's adapter creator (obfuscated as c.c.b.a.e.a.eb): an ad service can't be
// had here.
package c.c.b.a.e.a;

public class eb {
}
