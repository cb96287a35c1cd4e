// Stand-in for the premium SDK's consent manager (obfuscated v_2), its state (d_2) and result (a_2), not served here: they do nothing.
package xc;

import d8.e_2;

public class v_2 {
    public boolean f;

    public void f(d_2 state) {
    }

    public void d() {
    }

    public static class d_2 {
        public a_2 a;
    }

    public static class a_2 {
        public a_2(String message, e_2 error) {
        }
    }
}
