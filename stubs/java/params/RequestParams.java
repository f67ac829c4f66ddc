// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package params;

import app.measurement.ParamsBuilder;

/** Parameters of a consent request. */
public class RequestParams {
    public RequestParams(ParamsBuilder builder) {
    }
}
