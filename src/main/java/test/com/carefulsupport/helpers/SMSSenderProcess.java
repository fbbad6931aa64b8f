/*
 * Runs the SMS test on the IntentService's worker thread, one intent at a time. It fetches the SMS
 * numbers from the server, replaces the stored list with them, sends SMS_TEXT to each, and then
 * posts the whole list back to ask for their status. Every step and any failure goes through log,
 * which broadcasts the line with SMS_LOG_ACTION to this package, where MainActivity's receiver
 * adds it to its log list. The database is opened for each intent and closed when that intent's
 * work ends.
 */
package test.com.carefulsupport.helpers;

import android.app.IntentService;
import android.content.Intent;
import android.telephony.SmsManager;

import androidx.room.Room;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.util.List;

import test.com.carefulsupport.Consts;
import test.com.carefulsupport.R;
import test.com.carefulsupport.data.AppModule;
import test.com.carefulsupport.data.db.AppDatabase;
import test.com.carefulsupport.data.model.SMSCheckStatusRequest;
import test.com.carefulsupport.data.model.SMSNumberInfo;
import test.com.carefulsupport.data.rest.RestAPI;
import test.com.carefulsupport.data.rest.RestHelper;

/**
 * Test SMS: stores the server's SMS numbers, sends a test SMS to each and asks the server for
 * their status. Each step is written to the main screen's log list by an in-app broadcast.
 */
public class SMSSenderProcess extends IntentService implements Consts {

    public SMSSenderProcess() {
        super("SMSSenderProcess");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs here, before the service handles its first intent.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A fresh Room instance for this intent; the finally block closes it whether the run ends
        // normally, returns early on an empty list or fails.
        AppDatabase db = Room.databaseBuilder(this, AppDatabase.class, AppModule.DATABASE_NAME).build();
        try {
            RestAPI restAPI = new RestHelper(getString(R.string.server_url)).getRestAPI();
            // blockingFirst is allowed because onHandleIntent runs off the main thread; a failed
            // request surfaces as a RuntimeException, caught below.
            List<SMSNumberInfo> numbers = restAPI.getSMSNumbersInfo().blockingFirst();
            // Delete and insert run in one transaction, so other readers see either the old list
            // or the new one, not an empty table between the two.
            db.runInTransaction(() -> {
                db.smsNumbersDAO().deleteAll();
                db.smsNumbersDAO().insertAll(numbers);
            });
            // The table is replaced even when the server returns no numbers, so an empty reply
            // clears the stored list.
            if (numbers.isEmpty()) {
                log("There are no SMS numbers");
                return;
            }
            SmsManager smsManager = SmsManager.getDefault();
            for (SMSNumberInfo number : numbers) {
                // No sent or delivery intents are passed, so a return here only means the message
                // was handed to SmsManager, not that it arrived.
                smsManager.sendTextMessage(number.getNumber(), null, SMS_TEXT, null, null);
                log("SMS sent to " + number.getNumber());
            }
            // Reached only after every number was handed over; reading the body as a string can
            // throw the IOException caught below.
            log("SMS status: " + restAPI.askSMSStatus(new SMSCheckStatusRequest(numbers))
                    .blockingFirst().string());
        } catch (RuntimeException | IOException e) {
            log("Test SMS failed: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    private void log(String line) {
        Intent intent = new Intent(SMS_LOG_ACTION);
        // Setting the package keeps the broadcast inside this app, which matches the not-exported
        // receiver MainActivity registers.
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_LOG, line);
        sendBroadcast(intent);
    }
}
