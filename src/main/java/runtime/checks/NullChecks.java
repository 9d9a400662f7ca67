/*
 * Throws a NullPointerException carrying the caller's message when a value is null, and otherwise
 * returns doing nothing.
 */
package runtime.checks;

/** Null checks of provided values: a null value fails with the given message. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void check(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
