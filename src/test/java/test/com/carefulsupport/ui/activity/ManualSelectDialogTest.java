/*
 * Robolectric tests of the manual-selection dialog opened by the main screen's manual test button.
 * open loads the two server numbers, waits for the fragment tagged "manual" and for its list to
 * show both rows. One test narrows the list by search text, search mode and currency, then
 * accepts, and checks that only the row shown is called. The other accepts with nothing checked
 * and expects a toast and an empty queue.
 */
package test.com.carefulsupport.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import test.com.carefulsupport.R;

@RunWith(RobolectricTestRunner.class)
public class ManualSelectDialogTest {
    private final MainScreen screen = new MainScreen();
    private View dialog;

    @After
    public void tearDown() {
        screen.close();
    }

    private ListView open() throws Exception {
        screen.startServer();
        screen.launch();
        screen.waitForLog("Loaded 2 numbers");
        screen.click(R.string.manual_test);
        // The fragment is added after the click, so its presence is polled rather than read at
        // once.
        screen.waitFor(() -> screen.activity.getSupportFragmentManager()
                .findFragmentByTag("manual") != null);
        dialog = screen.activity.getSupportFragmentManager().findFragmentByTag("manual").getView();
        ListView list = dialog.findViewById(R.id.listview);
        // The list fills after the dialog opens; both loaded numbers must be present before a test
        // starts.
        screen.waitFor(() -> list.getCount() == 2);
        return list;
    }

    @Test
    public void searchAndCurrencyNarrowTheListAndAcceptRunsTheRowsShown() throws Exception {
        ListView list = open();
        EditText search = dialog.findViewById(R.id.searchEditText);
        search.setText("3314");
        // A number prefix narrows the list at once, with no wait needed.
        assertEquals(1, list.getCount());
        ((Spinner) dialog.findViewById(R.id.searchSpinner)).setSelection(1);
        // With the search spinner at position 1, "germ" keeps the row whose number is 4930123456,
        // so the match is not against the number.
        search.setText("germ");
        screen.waitFor(() -> list.getCount() == 1);
        // Each row's text starts with the number, followed by a space.
        assertEquals("4930123456", String.valueOf(list.getItemAtPosition(0)).split(" ")[0]);

        search.setText("");
        Spinner currency = dialog.findViewById(R.id.currencySpinner);
        // Position 2 of the currency spinner is expected to be USD; choosing it leaves one row.
        assertEquals("USD", currency.getItemAtPosition(2));
        currency.setSelection(2);
        screen.waitFor(() -> list.getCount() == 1);
        ((CheckBox) dialog.findViewById(R.id.selectAll)).setChecked(true);
        // Select all checks only the one row still shown, so a single call follows.
        dialog.findViewById(R.id.acceptButton).performClick();
        assertEquals("33140000000", screen.answerNextCall(2));
        screen.waitForLog("The run is finished");
        // One call_log row, for 33140000000 only.
        assertEquals(1, screen.count("SELECT COUNT(*) FROM call_log"));
    }

    @Test
    public void acceptWithNothingCheckedQueuesNothing() throws Exception {
        ListView list = open();
        list.performItemClick(null, 0, 0);
        // The second click on the same row undoes the first, leaving nothing checked.
        list.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.acceptButton).performClick();
        assertEquals(screen.activity.getString(R.string.nothing_selected), ShadowToast.getTextOfLatestToast());
        // The refused accept queued no number.
        assertEquals(0, screen.count("SELECT COUNT(*) FROM number_queue"));
    }
}
