package test.com.carefulsupport.sip;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The SIP accounts, read from SipAccountDbHelper once and written through it on every change.
 */
public enum SipAccountManager {
    INSTANCE;

    private SipAccountDbHelper dbHelper;
    private HashMap<String, SipAccount> accounts = new HashMap<>();

    public synchronized void init(Context context) {
        dbHelper = new SipAccountDbHelper(context);
        accounts = dbHelper.readData();
    }

    /**
     * The account ids, sorted.
     */
    public synchronized ArrayList<String> getAccountList() {
        ArrayList<String> ids = new ArrayList<>(accounts.keySet());
        Collections.sort(ids);
        return ids;
    }

    public synchronized SipAccount getAccount(String id) {
        return accounts.get(id);
    }

    /**
     * Refuses, with false, an account whose id is taken.
     */
    public synchronized boolean addSipAccount(SipAccount account) {
        if (accounts.containsKey(account.getId())) {
            return false;
        }
        dbHelper.addUser(account);
        accounts.put(account.getId(), account);
        return true;
    }

    /**
     * The account stored under id is replaced by the given one, whose id may differ.
     */
    public synchronized void changeSipAccount(String id, SipAccount account) {
        SipAccount old = accounts.remove(id);
        if (old != null) {
            dbHelper.remove(old);
        }
        dbHelper.addUser(account);
        accounts.put(account.getId(), account);
    }
}
