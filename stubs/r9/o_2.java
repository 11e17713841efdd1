// Stand-in for Ably's HttpCore.RequestBody: the encoded body and (e) its content type.
package r9;

public interface o_2 {
    byte[] getEncoded();

    String e();
}
