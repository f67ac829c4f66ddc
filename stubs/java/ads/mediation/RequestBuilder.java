// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

/** A built or building ad request. */
public interface RequestBuilder {
}
