// Stand-in for the consent SDK's information holder (obfuscated c_2) and its failure listener, not served here.
package d8;

public class c_2 {
    public interface a_2 {
        void a(e_2 error);
    }
}
