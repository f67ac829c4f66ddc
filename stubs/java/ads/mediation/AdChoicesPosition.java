// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

/** Corner of the ad-choices mark. */
public enum AdChoicesPosition {
    TOP_RIGHT
}
