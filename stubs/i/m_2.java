// Stand-in for Flutter's BasicMessageChannel.Reply: x sends the reply.
package i;

public interface m_2 {
    void x(Object reply);
}
