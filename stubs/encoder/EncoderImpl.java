// Stand-in for CameraX EncoderImpl: its pending completers and input requests.
package encoder;

import java.util.HashSet;
import java.util.Set;

import futures.Completer;

public class EncoderImpl {
    public final Set<Completer> pendingCompleters = new HashSet<>();
    public final Set<EncodeRequest> pendingRequests = new HashSet<>();
}
