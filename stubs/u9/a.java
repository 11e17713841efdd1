// Stand-in for ably-android's AndroidNetworkConnectivity: the NetworkConnectivity fed by the connectivity broadcast.
package u9;

public class a extends j3.l_2 {
}
