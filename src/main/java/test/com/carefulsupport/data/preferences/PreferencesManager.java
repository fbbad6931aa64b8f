package test.com.carefulsupport.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import test.com.carefulsupport.Consts;

/**
 * Settings kept in SharedPreferences. The SIP account id is "Sim" (the phone line) until an
 * account is chosen.
 */
public class PreferencesManager {
    private static final String SIP_ACCOUNT_ID = "sip_account_id";

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getSipAccountID() {
        return preferences.getString(SIP_ACCOUNT_ID, Consts.SIM_ACCOUNT);
    }

    public void setSipAccountID(String sipAccountID) {
        preferences.edit().putString(SIP_ACCOUNT_ID, sipAccountID).apply();
    }
}
