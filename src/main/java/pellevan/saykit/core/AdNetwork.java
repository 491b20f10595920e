/*
 * Lists the ad networks known to the kit, each paired with a fixed lowercase key string.
 */
package pellevan.saykit.core;

public enum AdNetwork {
    AdColony("adcolony"),
    Amazon("amazon"),
    BidMachine("bidmachine"),
    ChartBoost("chartboost"),
    Facebook("facebook"),
    Fyber("inneractive"),
    Google("admob"),
    GoogleAdManager("admob_manager"),
    HyprMx("hyprmx"),
    InMobi("inmobi"),
    IronSource("ironsource"),
    Mintegral("mintegral"),
    Ogury("ogury"),
    Pangle("bytedance"),
    SayPromo("saypromo"),
    Smaato("smaato"),
    TapJoy("tapjoy"),
    Unity("unity"),
    Vungle("vungle");
    
    private final String key;

    /**
     * Keys do not always follow the constant names: for example, Fyber maps to "inneractive" and
     * Google maps to "admob". Code that looks up a network from a stored string must therefore
     * compare against getKey(), not name().
     */
    private AdNetwork(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
