/*
 * Plain immutable holder for a name, a value and an enabled flag, with no behaviour of its own.
 */
package auth.internal;

public final class TokenInfo {
    public final String name;
    public final String value;
    public final boolean enabled;

    public TokenInfo(String name, String value, boolean enabled) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }
}
