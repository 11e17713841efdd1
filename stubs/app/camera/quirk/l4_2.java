// Stand-in for a camera-pipe completable job (obfuscated l4_2): a completes it with a value (true the first time).
package app.camera.quirk;

public class l4_2 {
    public boolean completed;
    public Object value;

    public synchronized boolean a(Object result) {
        if (completed) {
            return false;
        }
        completed = true;
        value = result;
        return true;
    }
}
