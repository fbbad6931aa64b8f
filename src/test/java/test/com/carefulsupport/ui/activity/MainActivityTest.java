/*
 * Robolectric tests of MainActivity driven through MainScreen. They cover injection at start,
 * loading numbers and groups from the stub server, and a run from the start that calls each
 * number. Results are checked in the log list, the call_log table and the report lines the stub
 * server writes. Other tests cover stopping and resuming a run, sending kept results later as a
 * bundle, clearing logs and exit. Tests that never start the server check that a failed request is
 * logged and the app keeps working.
 */
package test.com.carefulsupport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import test.com.carefulsupport.R;
import test.com.carefulsupport.data.db.entity.CallLogEntity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainScreen screen = new MainScreen();

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void startInjectsTheGraphAndLoadsTheServersNumbers() throws Exception {
        screen.startServer();
        MainActivity activity = screen.launch();
        assertNotNull(activity.locationManager);
        assertNotNull(activity.restHelper);
        assertNotNull(activity.deviceInfo);
        // With no account chosen, pfm gives "Sim", the name that results are logged under.
        assertEquals("Sim", activity.pfm.getSipAccountID());
        screen.waitForLog("Loaded 2 numbers, 2 groups");
        assertEquals(2, screen.count("SELECT COUNT(*) FROM numbers"));
        assertEquals(2, screen.count("SELECT COUNT(*) FROM groups"));
    }

    @Test
    public void aServerThatIsDownIsLoggedAndTheAppGoesOn() throws Exception {
        screen.launch();
        // Without a server the load fails, yet the buttons still respond afterwards.
        screen.waitForLog("Loading numbers failed");
        screen.click(R.string.test_from_previous_position);
        screen.waitForLog("The queue is empty");
    }

    @Test
    public void testFromStartCallsEachNumberStoresAndReportsTheResults() throws Exception {
        screen.startServer();
        screen.launch();
        screen.click(R.string.test_from_start);
        // answerNextCall returns the dialled number and keeps the call off-hook for the given
        // seconds.
        assertEquals("4930123456", screen.answerNextCall(5));
        assertEquals("33140000000", screen.answerNextCall(0));
        screen.waitForLog("The run is finished");
        // The 5 s call counts as connected 1; the 0 s call as connected 0.
        assertTrue(screen.log().contains("4930123456 via Sim: connected 1, 5 s"));
        assertTrue(screen.log().contains("33140000000 via Sim: connected 0, 0 s"));
        // Both results reached the server, so both rows are marked sent.
        assertEquals(2, screen.count("SELECT COUNT(*) FROM call_log WHERE isSent = 1"));
        // The stub server appends one line per received report, so two calls give two lines.
        List<String> reports = Files.readAllLines(screen.reports);
        assertEquals(2, reports.size());
        assertTrue(reports.get(0).contains("\"number\":\"4930123456\""));
        assertTrue(reports.get(0).contains("\"duration\":5"));
        assertTrue(reports.get(0).contains("\"device_model\""));
    }

    @Test
    public void stopHaltsTheRunAndPreviousPositionFinishesIt() throws Exception {
        screen.startServer();
        screen.launch();
        screen.click(R.string.test_from_start);
        // Waits until the first call is placed, so stop arrives while that call is in progress.
        screen.nextCall();
        screen.click(R.string.stop);
        // Ending the stopped call leaves one number in the queue.
        screen.endCall(1);
        screen.waitForLog("The run is stopped, 1 numbers left");
        screen.click(R.string.test_from_previous_position);
        assertEquals("33140000000", screen.answerNextCall(1));
        screen.waitForLog("The run is finished");
        // One row for the call that was stopped and one for the call after resuming.
        assertEquals(2, screen.count("SELECT COUNT(*) FROM call_log"));
    }

    @Test
    public void resultsKeptWhileTheServerWasDownGoInTheNextBundle() throws Exception {
        screen.startServer();
        screen.launch();
        screen.waitForLog("Loaded 2 numbers");
        screen.server.stop();
        // Nulling the field keeps close from stopping this server a second time.
        screen.server = null;
        screen.click(R.string.test_from_previous_position);
        screen.waitForLog("The queue is empty");
        screen.click(R.string.test_from_start);
        screen.answerNextCall(3);
        screen.answerNextCall(3);
        screen.waitForLog("The run is finished");
        // Each send fails while the server is down, yet the run still finishes and nothing is
        // marked sent.
        assertTrue(screen.log().stream().anyMatch(l -> l.startsWith("Sending the result of 4930123456 failed")));
        assertEquals(0, screen.count("SELECT COUNT(*) FROM call_log WHERE isSent = 1"));

        screen.startServer();
        screen.click(R.string.send_bundle);
        // The bundle sends both kept results once a server is back, and the new server's report
        // file gets both.
        screen.waitForLog("Bundle: 2 of 2 results sent");
        assertEquals(2, screen.count("SELECT COUNT(*) FROM call_log WHERE isSent = 1"));
        assertEquals(2, Files.readAllLines(screen.reports).size());
    }

    @Test
    public void clearLogsEmptiesTheListAndTheCallLog() throws Exception {
        screen.launch();
        screen.waitForLog("Loading numbers failed");
        // Room refuses main-thread queries, so the insert goes through query's background thread.
        screen.query(() -> screen.db().callLogDAO().insert(new CallLogEntity()));
        screen.click(R.string.clear_logs);
        screen.waitFor(() -> screen.log().isEmpty());
        screen.waitFor(() -> {
            try {
                return screen.count("SELECT COUNT(*) FROM call_log") == 0;
            } catch (Exception e) {
                // count throws checked exceptions, which a BooleanSupplier cannot, so failures
                // become assertion errors.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void exitFinishesTheActivity() {
        screen.launch();
        screen.click(R.string.exit);
        assertTrue(screen.activity.isFinishing());
    }
}
