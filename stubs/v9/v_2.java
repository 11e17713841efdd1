// Stand-in for Ably's Message type, the item type of a decoded response body.
package v9;

public class v_2 {
}
