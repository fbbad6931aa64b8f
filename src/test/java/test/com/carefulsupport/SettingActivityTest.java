/*
 * Robolectric tests of the SIP account settings. Before each test the stub server starts, the main
 * screen launches, its settings button is clicked, and SettingActivity is built from the intent
 * that click started. Helpers open a dialog by button id, fill in domain, username and password
 * and accept, or pick a row in the account chooser. Every step idles the main looper, so dialog
 * and toast work has run before the checks. Checks read SipAccountManager.INSTANCE as well as the
 * views, so stored state is tested, not only what is shown.
 */
package test.com.carefulsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import test.com.carefulsupport.sip.SipAccountManager;
import test.com.carefulsupport.ui.activity.MainScreen;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final MainScreen screen = new MainScreen();
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        screen.startServer();
        screen.launch();
        screen.click(R.string.settings);
        Intent intent = screen.nextStarted();
        // nextStarted skips the permission request, so this intent is the one the settings click
        // started.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    private Dialog openDialog(int buttonId) {
        settings.findViewById(buttonId).performClick();
        // Idling runs the click's posted work so the dialog is shown; getLatestDialog then returns
        // the most recently shown one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void fillAndAccept(Dialog dialog, String domain, String username, String password) {
        ((EditText) dialog.findViewById(R.id.domain)).setText(domain);
        ((EditText) dialog.findViewById(R.id.username)).setText(username);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        // The idle lets the accept handler finish, including any toast, before the caller asserts.
        dialog.findViewById(R.id.acceptButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(int row) {
        Dialog dialog = openDialog(R.id.chooseAccount);
        // The chooser's list is found by searching the dialog's whole view tree, and the first
        // ListView is used.
        ListView list = MainScreen.views(dialog.getWindow().getDecorView(), ListView.class).get(0);
        // No row view is passed; row serves as both position and id.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedAccountsAreListedAndSurviveARestart() {
        fillAndAccept(openDialog(R.id.addAccount), "sip.example", "bob", "b");
        fillAndAccept(openDialog(R.id.addAccount), "sip.example", "alice", "a");
        ListView list = settings.findViewById(R.id.accountList);
        assertEquals(2, list.getCount());
        // alice was added after bob yet is shown first, so the list is expected in alphabetical
        // order.
        assertEquals("alice", list.getItemAtPosition(0));

        // Initialising the manager again from the application reloads what was stored, as after a
        // restart.
        SipAccountManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("alice", "bob"), SipAccountManager.INSTANCE.getAccountList());
        assertEquals("b", SipAccountManager.INSTANCE.getAccount("bob").getPassword());
    }

    @Test
    public void aTakenUsernameOrAnEmptyFieldIsRefused() {
        fillAndAccept(openDialog(R.id.addAccount), "sip.example", "bob", "b");
        // Same username, different domain: the refusal depends on the username alone.
        fillAndAccept(openDialog(R.id.addAccount), "other.example", "bob", "c");
        assertEquals(settings.getString(R.string.username_already_exists), ShadowToast.getTextOfLatestToast());
        // An empty password is refused with its own message, distinct from the taken-username one.
        fillAndAccept(openDialog(R.id.addAccount), "sip.example", "carol", "");
        assertEquals(settings.getString(R.string.username_password_empty), ShadowToast.getTextOfLatestToast());
        // Neither refused entry was stored, and bob's domain is still the one from the first add.
        assertEquals(Arrays.asList("bob"), SipAccountManager.INSTANCE.getAccountList());
        assertEquals("sip.example", SipAccountManager.INSTANCE.getAccount("bob").getDomain());
    }

    @Test
    public void editingKeepsTheAccountVerifiedOnlyWhenTheCredentialsStay() {
        fillAndAccept(openDialog(R.id.addAccount), "sip.example", "bob", "b");
        // With one account stored, row 1 is the one that selects bob, as the last test's
        // currentAccount check shows.
        choose(1);
        // Saving unchanged credentials must leave the verification flag set.
        fillAndAccept(openDialog(R.id.editAccount), "sip.example", "bob", "b");
        assertTrue(SipAccountManager.INSTANCE.getAccount("bob").isVerification());
        // A changed password clears the flag and replaces the stored password.
        fillAndAccept(openDialog(R.id.editAccount), "sip.example", "bob", "new");
        assertFalse(SipAccountManager.INSTANCE.getAccount("bob").isVerification());
        assertEquals("new", SipAccountManager.INSTANCE.getAccount("bob").getPassword());
    }

    @Test
    public void theChosenAccountIsStoredAndTheTestRunUsesIt() throws Exception {
        fillAndAccept(openDialog(R.id.addAccount), "sip.example", "bob", "b");
        choose(1);
        assertEquals("bob", ((TextView) settings.findViewById(R.id.currentAccount)).getText().toString());

        // Pausing and resuming the main activity comes before the run, which then logs bob where
        // MainActivityTest's run logs Sim.
        screen.controller.pause().resume();
        screen.click(R.string.test_from_start);
        screen.waitForLog("The run is finished");
        // No call is answered here, and both numbers are logged with connected 0 and 0 s.
        assertTrue(screen.log().contains("4930123456 via bob: connected 0, 0 s"));
        assertTrue(screen.log().contains("33140000000 via bob: connected 0, 0 s"));
    }
}
