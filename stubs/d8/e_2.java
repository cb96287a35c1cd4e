// Stand-in for the consent SDK's form error (obfuscated e_2), not served here: code a, message b.
package d8;

public class e_2 {
    public int a;
    public String b;
}
