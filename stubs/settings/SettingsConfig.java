package settings;

import android.os.Bundle;

/**
 * Stand-in for the premium-helper SDK's settings configuration: the support addresses that the
 * settings screen is handed; the SDK's other options are kept as given.
 */
public final class SettingsConfig {
    private final String supportEmail;
    private final String supportEmailVip;
    private final Object[] options;

    public SettingsConfig(String supportEmail, String supportEmailVip, Object... options) {
        this.supportEmail = supportEmail;
        this.supportEmailVip = supportEmailVip;
        this.options = options;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("support_email", supportEmail);
        bundle.putString("support_email_vip", supportEmailVip);
        return bundle;
    }
}
