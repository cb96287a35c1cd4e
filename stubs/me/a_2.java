// Stand-in for a Kotlin no-argument function type (obfuscated a_2), not served here.
package me;

public interface a_2 {
    Object invoke();
}
