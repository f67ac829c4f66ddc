// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package debugconfig;

/** Debug settings of a consent request. */
public class DebugConfig {
}
