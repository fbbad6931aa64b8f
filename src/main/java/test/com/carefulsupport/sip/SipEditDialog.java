/*
 * Dialog form for adding a SIP account or editing an existing one; calling setSipId before the
 * dialog is shown selects edit mode. On accept it requires username, domain and password, builds a
 * SipAccount from the fields and passes it to SipAccountManager. It then broadcasts the account id
 * within the app's package so listeners can refresh. The id and mode survive recreation through
 * onSaveInstanceState and onCreate.
 */
package test.com.carefulsupport.sip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import test.com.carefulsupport.Consts;
import test.com.carefulsupport.R;
import test.com.carefulsupport.sip.type.DTFMType;
import test.com.carefulsupport.sip.type.TransportType;

public class SipEditDialog extends DialogFragment implements Consts {


    private String sipId;
    /**
     * False means add mode, and in that mode sipId stays null.
     */
    private boolean isEditMode;
    private Context context;
    private EditText domainEditText;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private EditText callerNameEditText;
    private Spinner transportSpinner;
    private Spinner dtmfSpinner;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.sip_account).setView(createDialogView());
        return builder.create();
    }


    /**
     * Must be called before the dialog is shown, because createDialogView reads this account to
     * prefill the form.
     */
    public void setSipId(String sipId) {
        this.sipId = sipId;
        isEditMode = true;
    }


    private View createDialogView() {

        // Inflated with a null parent because AlertDialog provides the container through setView.
        View view = LayoutInflater.
                from(context).
                inflate(R.layout.sip_account_dialog, null);

        domainEditText = view.findViewById(R.id.domain);
        usernameEditText = view.findViewById(R.id.username);
        passwordEditText = view.findViewById(R.id.password);
        callerNameEditText = view.findViewById(R.id.caller_name);
        transportSpinner = view.findViewById(R.id.transport);
        dtmfSpinner = view.findViewById(R.id.dtmf);

        Button acceptButton = view.findViewById(R.id.acceptButton);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Caller name may stay empty; only these three fields are checked, and
                // whitespace-only text passes.
                if (usernameEditText.getText().toString().equals("") ||
                        domainEditText.getText().toString().equals("") ||
                        passwordEditText.getText().toString().equals("")) {
                    // The dialog stays open so the input can be corrected.
                    Toast.makeText(context, R.string.username_password_empty, Toast.LENGTH_SHORT).show();
                } else {
                    String username = usernameEditText.getText().toString();
                    String domain = domainEditText.getText().toString();
                    String password = passwordEditText.getText().toString();

                    SipAccount account = new SipAccount(username);
                    account.setDomain(domain);
                    account.setPassword(password);
                    account.setName(callerNameEditText.getText().toString());
                    // These casts hold because each spinner's adapter holds that enum's values.
                    account.setTransportType((TransportType) transportSpinner.getSelectedItem());
                    account.setDtfm((DTFMType) dtmfSpinner.getSelectedItem());

                    if (isEditMode) {
                        SipAccount sipAccount = SipAccountManager.INSTANCE.getAccount(sipId);
                        // Verification is set only when domain, username and password all match
                        // the stored account; for example, editing only the caller name or
                        // transport keeps the account marked verified, while a new password does
                        // not.
                        boolean isVerify = sipAccount.getDomain().equals(domain) &&
                                sipAccount.getUsername().equals(username) &&
                                sipAccount.getPassword().equals(password);

                        if (isVerify)
                            account.setVerification(true);

                        SipAccountManager.INSTANCE.changeSipAccount(sipId, account);

                        // The update flag is the inverse of isVerify, so it is true when any
                        // credential changed.
                        sendUpdateBroadcast(account, !isVerify);
                    } else {
                        // A false result is reported as a username that already exists.
                        boolean success = SipAccountManager.INSTANCE.addSipAccount(account);

                        processAddingAccountResult(account, success);
                    }

                    // Dismissed after every save attempt in both modes, even when adding failed.
                    dismiss();
                }
            }
        });

        Button cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapters list values() in declaration order, so a spinner position equals the enum
        // ordinal; the edit-mode setSelection calls below rely on this and must come after
        // setAdapter.
        ArrayAdapter<TransportType> transportAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                TransportType.values());
        transportSpinner.setAdapter(transportAdapter);

        ArrayAdapter<DTFMType> dtmfAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                DTFMType.values());
        dtmfSpinner.setAdapter(dtmfAdapter);

        if (isEditMode) {
            // Prefills the form from the stored account and relabels the accept button.
            SipAccount account = SipAccountManager.INSTANCE.getAccount(sipId);
            domainEditText.setText(account.getDomain());
            usernameEditText.setText(account.getUsername());
            passwordEditText.setText(account.getPassword());
            callerNameEditText.setText(account.getName());
            transportSpinner.setSelection(account.getTransportType().ordinal());
            dtmfSpinner.setSelection(account.getDtfm().ordinal());
            acceptButton.setText(R.string.edit);
        } else
            acceptButton.setText(R.string.add);

        return view;
    }

    private void processAddingAccountResult(SipAccount account, boolean success) {
        if (success)
            sendUpdateBroadcast(account, true);
        else
            Toast.makeText(context, R.string.username_already_exists, Toast.LENGTH_SHORT).show();
    }

    /**
     * setPackage limits delivery to receivers in this app; the extras carry the account id and the
     * update flag.
     */
    private void sendUpdateBroadcast(SipAccount account, boolean update) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra(EXTRA_SIP_MANAGER, account.getId());
        intent.putExtra(EXTRA_UPDATE, update);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both fields so a recreated dialog keeps its mode and target account.
        outState.putString("SIP_ID", sipId);
        outState.putBoolean("EDIT_MODE", isEditMode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored here, before onCreateDialog builds the view, so edit mode and its account are
        // known when the form is prefilled.
        if (savedInstanceState != null) {
            sipId = savedInstanceState.getString("SIP_ID");
            isEditMode = savedInstanceState.getBoolean("EDIT_MODE");
        }
    }
}
