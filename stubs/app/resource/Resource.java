// Stand-in for a library resource that is released once it is no longer needed.
package app.resource;

public interface Resource {
    void release();
}
