/*
 * Exposes one shared DefaultInstance, created when the interface is initialized.
 */
package api.keys;

public interface ConstantsHolder {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
