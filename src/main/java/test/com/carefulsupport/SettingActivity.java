/*
 * Settings screen for the account calls go through. It shows the stored SIP account id and lists
 * the accounts SipAccountManager holds; its buttons open a selection dialog, an add dialog, or an
 * edit dialog for the stored account. A broadcast on BROADCAST_ACTION and the select dialog's
 * callback both rerun refresh, so the screen follows changes made elsewhere. The receiver is
 * registered in onCreate and removed in onDestroy.
 */
package test.com.carefulsupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import test.com.carefulsupport.data.preferences.PreferencesManager;
import test.com.carefulsupport.sip.SimpleSelectDialog;
import test.com.carefulsupport.sip.SipAccountManager;
import test.com.carefulsupport.sip.SipEditDialog;

/**
 * Shows the account calls go through and the SIP accounts; chooses, adds and edits them.
 */
public class SettingActivity extends DaggerAppCompatActivity implements Consts {
    /**
     * Filled during super.onCreate, so it can be used only after that call.
     */
    @Inject
    PreferencesManager pfm;

    private TextView currentAccount;
    private ArrayAdapter<String> accountAdapter;

    /**
     * Ignores the intent's extras; any such broadcast just redraws from the current state.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        currentAccount = findViewById(R.id.currentAccount);
        accountAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.accountList)).setAdapter(accountAdapter);

        findViewById(R.id.chooseAccount).setOnClickListener(v -> {
            SimpleSelectDialog dialog = new SimpleSelectDialog();
            dialog.setCallback(this::refresh);
            dialog.show(getSupportFragmentManager(), "select");
        });
        findViewById(R.id.addAccount).setOnClickListener(
                v -> new SipEditDialog().show(getFragmentManager(), "sip"));
        findViewById(R.id.editAccount).setOnClickListener(v -> {
            // Only an id that SipAccountManager still knows can be edited; an unknown id shows a
            // hint instead of opening the dialog.
            String id = pfm.getSipAccountID();
            if (SipAccountManager.INSTANCE.getAccount(id) == null) {
                Toast.makeText(this, R.string.please_select_account, Toast.LENGTH_SHORT).show();
                return;
            }
            SipEditDialog dialog = new SipEditDialog();
            dialog.setSipId(id);
            dialog.show(getFragmentManager(), "sip");
        });

        // From API 33 a runtime receiver must state whether other apps may reach it; not exported
        // keeps it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, new IntentFilter(BROADCAST_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(BROADCAST_ACTION));
        }
        // Fills the views once at start; later changes arrive through the receiver or the dialog
        // callback.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would keep the
        // destroyed activity reachable.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void refresh() {
        currentAccount.setText(pfm.getSipAccountID());
        // Clearing first keeps the list an exact mirror of the manager, with no entries repeated
        // across refreshes.
        accountAdapter.clear();
        accountAdapter.addAll(SipAccountManager.INSTANCE.getAccountList());
    }
}
