// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package adloader;

/** Kinds of native ad. */
public enum AdFormat {
    NATIVE
}
