// Stand-in for the consent SDK's form error (obfuscated e_2): code a, message b, not served here.
package d8;

public class e_2 {
    public int a;
    public String b;
}
