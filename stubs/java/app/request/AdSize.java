// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package app.request;

/** Size of an ad. */
public class AdSize {
}
