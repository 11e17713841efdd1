// Stand-in for a library view host whose controller can be asked to refresh.
package app.view;

public class ViewHost {
    public final Controller controller;

    public ViewHost(Controller controller) {
        this.controller = controller;
    }

    public interface Controller {
        void refresh();
    }
}
