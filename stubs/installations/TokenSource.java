// Stand-in for Firebase's FirebaseInstallationsApi.
package installations;

public interface TokenSource {
}
