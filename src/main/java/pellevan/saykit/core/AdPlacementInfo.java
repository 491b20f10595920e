/*
 * Describes one ad placement as four strings: place, group, status and type. Loaded entries are
 * matched by place alone, and Clone gives an independent copy.
 */
package pellevan.saykit.core;

public final class AdPlacementInfo {
    /**
     * All four fields start empty, so two fresh instances match each other, because "" equals "".
     */
    private String group = "";
    private String place = "";
    private String status = "";
    private String type = "";

    /**
     * The copy is independent because each field is an immutable String. A new field must also be
     * copied here.
     */
    public final AdPlacementInfo Clone() {
        AdPlacementInfo adPlacementInfo = new AdPlacementInfo();
        adPlacementInfo.place = this.place;
        adPlacementInfo.group = this.group;
        adPlacementInfo.status = this.status;
        adPlacementInfo.type = this.type;
        return adPlacementInfo;
    }

    /**
     * Entries are keyed by place, so a loaded entry replaces the stored one of the same place.
     */
    public final boolean matches(AdPlacementInfo other) {
        return this.place.equals(other.place);
    }

    public final String getGroup() {
        return this.group;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final String getPlace() {
        return this.place;
    }

    public final void setPlace(String place) {
        this.place = place;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
