// Stand-in for Flutter's BasicMessageChannel.MessageHandler: h is onMessage(message, reply).
package la;

public interface b_2 {
    void h(Object message, i.m_2 reply);
}
