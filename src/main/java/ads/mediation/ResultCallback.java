package ads.mediation;

/**
 * Callback pair: onAdEvent receives AdCallback events and onAdResult receives an untyped result
 * object.
 */
public interface ResultCallback {
	
	public abstract void onAdEvent(AdCallback event);

	public abstract void onAdResult(Object result);

}
