// Stand-in for OkHttp's OkHttpClient.Builder: proxy is the proxy settings applied to it.
package jc;

public class w_2 {
    public Object proxy;
}
