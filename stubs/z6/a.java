// Stand-in for Play services Task Continuation: maps a finished task to the next result.
package z6;

public interface a {
    Object d(h_2 task);
}
