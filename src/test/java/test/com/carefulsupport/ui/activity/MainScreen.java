/*
 * Test helper that drives the app as a user would. startServer creates a temporary reports file
 * and starts the stub ApiServer; launch grants permissions and builds MainActivity through its
 * full lifecycle; close tears both down. Later steps go through the live activity: buttons are
 * found by their shown text, the log list is read from its adapter, and database counts run on a
 * background thread. waitFor polls up to 15 seconds, idling the main looper each round. Calls are
 * watched through started intents and ended by setting the shadow TelephonyManager's call state.
 */
package test.com.carefulsupport.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;


import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import test.com.carefulsupport.data.db.AppDatabase;
import test.com.carefulsupport.R;

/**
 * Drives the app as a user would: the stubs/ server on the port server_url names, MainActivity
 * started through MainApplication, its buttons, log list and the phone's call state.
 */
public class MainScreen {
    /**
     * Public so a test can stop the server and null it to simulate an outage.
     */
    public ApiServer server;
    /**
     * File the stub server appends received reports to, one line each.
     */
    public Path reports;
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    /**
     * Written inside nextStarted's lambda, which is why it is a field.
     */
    private Intent startedActivity;

    public void startServer() throws IOException {
        reports = Files.createTempFile("reports", ".log");
        // The server reads its numbers from stubs/data.json.
        server = new ApiServer(8085, Path.of("stubs/data.json"), reports);
    }

    public MainActivity launch() {
        // Granted before the activity is built, so no grant prompt interrupts the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
        // setup runs create, start, resume and visible, so the views exist on return.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    public void close() {
        // Each part is checked, because a test may have launched without a server.
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop();
    }

    public AppDatabase db() {
        return activity.db;
    }

    /**
     * Runs database work off the main thread, as Room requires.
     */
    public <T> T query(Callable<T> work) throws Exception {
        // get blocks until the work ends and rethrows any failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    public int count(String sql) throws Exception {
        return query(() -> {
            try (Cursor cursor = db().query(sql, null)) {
                // The query must return at least one row; the first column of that row is read as
                // an int.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    public List<String> log() {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.logListView)).getAdapter();
        List<String> lines = new ArrayList<>();
        // String.valueOf turns each adapter item, whatever its type, into the text compared by
        // waitForLog.
        for (int i = 0; i < adapter.getCount(); i++) lines.add(String.valueOf(adapter.getItem(i)));
        return lines;
    }

    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first lets main-thread work posted by background threads reach the views
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The current log is added to the timeout message, to show where the app stopped.
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out; log: " + log());
            // The short sleep gives background threads time between checks.
            Thread.sleep(20);
        }
    }

    public void waitForLog(String part) throws InterruptedException {
        waitFor(() -> log().stream().anyMatch(line -> line.contains(part)));
    }

    public void click(int textId) {
        // The text is resolved through the activity's resources, so it matches the label the user
        // sees.
        button(activity.getWindow().getDecorView(), activity.getString(textId)).performClick();
    }

    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself counts, and children follow depth-first, so results are in layout order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static Button button(View root, String text) {
        for (Button button : views(root, Button.class)) {
            if (button.getText().toString().equals(text)) return button;
        }
        // Failing here names the missing label instead of throwing a NullPointerException later.
        throw new AssertionError("No button " + text);
    }

    /**
     * Waits for the next activity MainActivity starts, past the permission request, and returns
     * its intent.
     */
    public Intent nextStarted() throws InterruptedException {
        // getNextStartedActivity removes each intent it returns, so permission-request intents are
        // discarded and polling goes on until another activity starts.
        waitFor(() -> (startedActivity = shadowOf(activity).getNextStartedActivity()) != null
                && !String.valueOf(startedActivity.getAction()).endsWith("REQUEST_PERMISSIONS"));
        return startedActivity;
    }

    /**
     * Waits for the next call to be placed and returns the number called.
     */
    public String nextCall() throws InterruptedException {
        Intent call = nextStarted();
        // Any other started activity means the app did something besides dialling.
        if (!Intent.ACTION_CALL.equals(call.getAction())) throw new AssertionError(call);
        // For a tel: URI the scheme-specific part is the dialled number.
        return call.getData().getSchemeSpecificPart();
    }

    /**
     * Ends the call placed through the phone's call state, after the given seconds off-hook.
     */
    public void endCall(int seconds) {
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        // Off-hook marks the call as answered; the idle delivers that change before the clock
        // moves.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idle();
        // idleFor advances the looper's clock by the given seconds, which becomes the call's
        // length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // The return to idle ends the call and the final idle lets the app handle it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String answerNextCall(int seconds) throws InterruptedException {
        String number = nextCall();
        endCall(seconds);
        return number;
    }
}
