// Stand-in for ML Kit's two-part language pair (a = first part, b = second part).
package c6;

public class i_2 {
    public String a;
    public String b;
}
