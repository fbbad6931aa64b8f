/*
 * Robolectric tests of the main screen's SMS test button. testSms clicks it, takes the service
 * intent MainActivity started, checks that it targets SMSSenderProcess and runs that service by
 * hand, because Robolectric only records started services. One test uses the stub server and
 * checks the sends, the logged status report and the stored rows. The other has no server and
 * expects a failure log and no message.
 */
package test.com.carefulsupport.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import test.com.carefulsupport.R;
import test.com.carefulsupport.ui.activity.MainScreen;

@RunWith(RobolectricTestRunner.class)
public class SMSSenderProcessTest {
    private final MainScreen screen = new MainScreen();

    @After
    public void tearDown() {
        screen.close();
    }

    private void testSms() {
        screen.click(R.string.test_sms);
        Intent intent = shadowOf(screen.activity).getNextStartedService();
        assertEquals(SMSSenderProcess.class.getName(), intent.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 runs the service's work after create.
        Robolectric.buildService(SMSSenderProcess.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void testSmsStoresSendsToAndChecksEachServerNumber() throws Exception {
        screen.startServer();
        screen.launch();
        // The numbers must be loaded before the button is pressed, or there is nothing to send.
        screen.waitForLog("Loaded 2 numbers");
        testSms();
        screen.waitForLog("SMS status: ");
        assertTrue(screen.log().contains("SMS sent to 4915100000"));
        assertTrue(screen.log().contains("SMS sent to 4915200000"));
        // The last message went to the second number, so sends follow the order in which the
        // numbers are logged.
        assertEquals("4915200000",
                shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertTrue(screen.log().contains("SMS status: {\"statuses\":[{\"number\":\"4915100000\","
                + "\"status\":\"Delivered\"},{\"number\":\"4915200000\",\"status\":\"Pending\"}]}"));
        // One SMSNumberInfo row per number sent to.
        assertEquals(2, screen.count("SELECT COUNT(*) FROM SMSNumberInfo"));
    }

    @Test
    public void aServerThatIsDownIsLogged() throws Exception {
        screen.launch();
        testSms();
        screen.waitForLog("Test SMS failed");
        // With the server down, the failure happens before any SMS leaves.
        assertEquals(null, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }
}
