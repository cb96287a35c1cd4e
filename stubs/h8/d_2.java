// Stand-in for the Firebase app object (obfuscated d_2), not served here.
package h8;

public class d_2 {
    public String b;

    public void a() {
    }

    public String d() {
        return b;
    }
}
