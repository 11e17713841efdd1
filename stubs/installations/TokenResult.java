// Stand-in for Firebase InstallationTokenResult: the token.
package installations;

public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
