/*
 * Mutable holder for version, idfa, idfv, device OS, device model and language strings, filled
 * through setters.
 */
package pellevan.saykit.core;

public final class DeviceInfo {
    /**
     * Every field starts as an empty string, not null, so a getter returns null only after a
     * setter was given null. Setters store values exactly as given, with no checks or trimming.
     */
    private String version = "";
    private String idfa = "";
    private String idfv = "";
    private String deviceOs = "";
    private String deviceModel = "";
    private String language = "";

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceOs() {
        return this.deviceOs;
    }

    public final String getIdfa() {
        return this.idfa;
    }

    public final String getIdfv() {
        return this.idfv;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public final void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public final void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
