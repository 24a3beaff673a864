// Stand-in for the ads SDK's remote manager (obfuscated as c.c.b.a.e.a.jl2): an ad service can't
// be had here, so no call reaches a remote process and none fails.
package c.c.b.a.e.a;

import android.os.RemoteException;

import c.c.b.a.c.b_2;

public class jl2 {

    public void m4(eb adapterCreator) throws RemoteException {
    }

    public void t0() throws RemoteException {
    }

    public void e6(String appId, b_2<?> initListener) throws RemoteException {
    }
}
