/*
 * Mutable record of one ad impression: a type and an integer timestamp set at construction and
 * replaceable by setters, plus a CPM value.
 */
package pellevan.saykit.core;

public final class AdImpression {
    /**
     * Stays 0.0f until setCPM is called, since the constructor does not take it.
     */
    private float CPM;
    private String Type;
    private int Timestamp;

    public AdImpression(String type, int timestamp) {
        this.Type = type;
        this.Timestamp = timestamp;
    }

    public final float getCPM() {
        return this.CPM;
    }

    public final int getTimestamp() {
        return this.Timestamp;
    }

    public final String getType() {
        return this.Type;
    }

    public final void setCPM(float cpm) {
        this.CPM = cpm;
    }

    public final void setTimestamp(int timestamp) {
        this.Timestamp = timestamp;
    }

    public final void setType(String type) {
        this.Type = type;
    }
}
