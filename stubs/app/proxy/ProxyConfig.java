// Stand-in for Ably's ProxyOptions: the HTTP proxy to use and its credentials; authType 1 is BASIC (an unboxed enum).
package app.proxy;

public class ProxyConfig {
    public String host;
    public int port;
    public String username;
    public String password;
    public int authType;
}
