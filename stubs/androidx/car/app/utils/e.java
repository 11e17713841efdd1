// Stand-in for the Car App library's RemoteUtils.RemoteCall (obfuscated androidx.car.app.utils.e): a call made to
// the host that returns a value.
package androidx.car.app.utils;

public interface e {
    Object call();
}
