/*
 * Names the three ad kinds the kit handles, with None among them.
 */
package pellevan.saykit.core;

public enum AdType {
    Interstitial,
    None,
    Rewarded
}
