// Stand-in for Amazon Publisher Services' MRAIDPolicy (not served by any registry here).
package com.amazon.device.ads;

/**
 * The SDK's enum has more policies than this stub's single one.
 */
public enum MRAIDPolicy {
    CUSTOM
}
