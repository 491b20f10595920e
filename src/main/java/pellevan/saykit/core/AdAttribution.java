/*
 * Holds eight attribution strings as a mutable bean, with one plain getter and one plain setter
 * per field and no other logic; nothing here validates, copies or combines the values.
 */
package pellevan.saykit.core;

public final class AdAttribution {
    /**
     * Every field starts as an empty string, so a fresh instance never returns null; a setter
     * stores whatever it is given, null included, and the getter then returns that value
     * unchanged.
     */
    private String adid = "";
    private String network = "";
    private String adgroup = "";
    private String campaign = "";
    private String creative = "";
    private String clickLabel = "";
    private String trackerName = "";
    private String trackerToken = "";

    public final String getAdgroup() {
        return this.adgroup;
    }

    public final String getAdid() {
        return this.adid;
    }

    public final String getCampaign() {
        return this.campaign;
    }

    public final String getClickLabel() {
        return this.clickLabel;
    }

    public final String getCreative() {
        return this.creative;
    }

    public final String getNetwork() {
        return this.network;
    }

    public final String getTrackerName() {
        return this.trackerName;
    }

    public final String getTrackerToken() {
        return this.trackerToken;
    }

    /**
     * Each setter does only its single assignment, so values may be set in any order and repeated,
     * the last call winning.
     */
    public final void setAdgroup(String adgroup) {
        this.adgroup = adgroup;
    }

    public final void setAdid(String adid) {
        this.adid = adid;
    }

    public final void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public final void setClickLabel(String clickLabel) {
        this.clickLabel = clickLabel;
    }

    public final void setCreative(String creative) {
        this.creative = creative;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public final void setTrackerToken(String trackerToken) {
        this.trackerToken = trackerToken;
    }
}
