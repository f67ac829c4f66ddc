// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

/** Options of a native request. */
public class MediaOptions {
}
