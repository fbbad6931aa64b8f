/*
 * Shows a list dialog that cannot be cancelled. It asks the user to pick an account: the SIM entry
 * followed by every name SipAccountManager returns. Tapping a row stores that string through
 * PreferencesManager as the SIP account id, runs the optional MyCallback and dismisses the dialog.
 * pfm is injected when the fragment attaches, before onCreateDialog uses it.
 */
package test.com.carefulsupport.sip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dagger.android.support.DaggerDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import test.com.carefulsupport.Consts;
import test.com.carefulsupport.R;
import test.com.carefulsupport.data.preferences.PreferencesManager;
import test.com.carefulsupport.helpers.MyCallback;

public class SimpleSelectDialog extends DaggerDialogFragment {

    private MyCallback callback;
    /**
     * Kept from onAttach because the AlertDialog.Builder needs it.
     */
    private Activity context;


    @Inject
    PreferencesManager pfm;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ListView listView = new ListView(getActivity());
        // Position 0 is always the SIM entry, so positions are shifted by one from
        // SipAccountManager's list; for example, with two SIP accounts, tapping position 2 selects
        // the second one.
        final ArrayList<String> accountList = new ArrayList<>();
        accountList.add(Consts.SIM_ACCOUNT);
        ArrayList<String> sipAccounts = SipAccountManager.INSTANCE.getAccountList();

        for (int i = 0; i < sipAccounts.size(); i++) {

            accountList.add(sipAccounts.get(i));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1,
                accountList);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row text itself, SIM entry included, is saved as the account id.
                setAccountSelection(accountList.get(position));
                // Without setCallback the choice is only saved.
                if (callback != null){
                    callback.callbackCall();
                }
                SimpleSelectDialog.this.dismiss();
            }
        });


        // Disabling cancel on both the fragment and the builder means back presses and outside
        // taps do nothing, so the dialog closes only after a row is tapped.
        this.setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.please_select_account)
                .setView(listView)
                .setCancelable(false);
        return builder.create();
    }

    /**
     * Must be set before a row is tapped for the owner to be notified.
     */
    public void setCallback(MyCallback callback) {
        this.callback = callback;
    }


    private void setAccountSelection(String sipId) {
        pfm.setSipAccountID(sipId);
    }

}
