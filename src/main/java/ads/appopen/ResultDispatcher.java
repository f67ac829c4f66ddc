/*
 * Forwards a consent outcome unchanged to the ResultListener it was built with.
 */
package ads.appopen;

import consentform.ConsentOutcome;

public final class ResultDispatcher {
    public final ResultListener delegate;

    public ResultDispatcher(ResultListener resultListener) {
        this.delegate = resultListener;
    }

    public final void dispatch(ConsentOutcome result) {
        this.delegate.onResult(result);
    }
}
