/*
 * Mutable verification result: a success flag that defaults to false and a token string that
 * defaults to empty.
 */
package pellevan.saykit.core;

public final class IapVerifyResult {
    private String adjust_iap_token = "";
    private boolean success;

    public final String getAdjust_iap_token() {
        return this.adjust_iap_token;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setAdjust_iap_token(String adjust_iap_token) {
        this.adjust_iap_token = adjust_iap_token;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
