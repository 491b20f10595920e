// Stand-in for Amazon Publisher Services' DTBAdNetworkInfo (not served by any registry here).
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    public DTBAdNetworkInfo(DTBAdNetwork adNetwork) {
    }
}
