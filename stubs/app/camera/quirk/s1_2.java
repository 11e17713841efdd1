// Stand-in for a CameraX repository owner: a is the repository it holds.
package app.camera.quirk;

public class s1_2 {
    public final r1_2 a;

    public s1_2(r1_2 repository) {
        this.a = repository;
    }
}
