/*
 * Single-method contract: an implementer supplies destroy, which takes no arguments and returns
 * nothing.
 */
package ads.mediation;

public interface Destroyable {
	void destroy();
}
