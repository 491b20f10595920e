// Stand-in for Amazon Publisher Services' DTBAdNetwork (not served by any registry here).
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
