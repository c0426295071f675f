/*
 * Stand-in for the media player library's argument checks (not served under this name).
 */
package unnamed;

public final class Checks {

    private Checks() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
