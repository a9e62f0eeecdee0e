/*
 * Enumerates the ad formats, UNSPECIFIED among them.
 */
package ad.format;

public enum AdType {
  UNSPECIFIED,
  INTERSTITIAL,
  REWARDED,
  BANNER
}
