// Stand-in for Ably's realtime Channel, the ChannelBase the channels hand out.
package w9;

public class b_2 extends k_2 {
    public b_2(String name) {
        super(name);
    }
}
