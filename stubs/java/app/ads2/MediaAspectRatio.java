// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package app.ads2;

/** Aspect ratio asked of a native ad's media. */
public enum MediaAspectRatio {
    UNKNOWN
}
