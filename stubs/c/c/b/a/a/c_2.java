// Stand-in for the ads SDK's ad listener (obfuscated as c.c.b.a.a.c_2): an ad service can't be
// had here. The app overrides what it wants to hear.
package c.c.b.a.a;

public class c_2 {

    /** An ad was loaded. */
    public void B() {
    }

    /** An ad opened an overlay. */
    public void I() {
    }

    /** No ad was loaded. */
    public void n(int errorCode) {
    }
}
