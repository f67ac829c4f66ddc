/*
 * Holds the constant FLAG_NONE set to 0, and asks for the class's loader when the class is first
 * initialized.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        ConstantsHolder.class.getClassLoader();
    }
}
