// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package app.config;

/** How often and how fast a consent request is retried. */
public class RetryPolicy {
    public RetryPolicy(int maxAttempts, int delayMillis) {
    }
}
