// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package app.ads2;

/** Extra data of a native request. */
public class NativeAdMetadata {
}
