// Stand-in for the Flutter embedding object that asks its loader to finish initialization.
package app.engine;

public class EngineHost {
}
