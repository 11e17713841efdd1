// Stand-in for ML Kit's log request builder: holds the payload of a log request.
package builders;

public class RequestBuilder {
    public Object payload;
}
