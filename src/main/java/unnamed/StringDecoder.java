/*
 * Turns the literal keys used for intent extras into the strings those extras use. The app and its
 * tests pass the same literals, so both sides agree on each key.
 */
package unnamed;

/**
 * Stand-in: the real decoder of the project's hidden strings is not part of this code.
 * It decodes nothing: {@code decode(s)} returns {@code s} as given (shared/HIDDEN-STRINGS.md).
 */
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
