// Stand-in for androidx.profileinstaller's DiagnosticsCallback: g is onDiagnosticReceived, h is onResultReceived.
package n5;

public interface b_2 {
    void g();

    void h(int code, Object data);
}
