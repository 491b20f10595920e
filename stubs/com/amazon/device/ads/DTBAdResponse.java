// Stand-in for Amazon Publisher Services' DTBAdResponse (not served by any registry here): the bid for one slot.
package com.amazon.device.ads;

public final class DTBAdResponse {
    private final DTBAdSize size;

    DTBAdResponse(DTBAdSize size) {
        this.size = size;
    }

    /** The stand-in has no ad server: the URL names the slot on a host that cannot resolve. */
    public String getImpressionUrl() {
        return "https://aps.invalid/impression?slot=" + size.getSlotUUID();
    }
}
