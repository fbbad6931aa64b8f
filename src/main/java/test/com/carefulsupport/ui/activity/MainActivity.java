/*
 * Builds the main screen and drives the test run. Clicks queue jobs on a single-thread executor,
 * so loading, queue filling, runs, log clearing and result sending never overlap. runQueue takes
 * queued numbers one at a time. call places each one through the phone app or SipPhone and blocks
 * on callEnds until the phone-state listener or the SIP callback offers the end. The result is
 * stored as a CallLogEntity, removed from the queue and reported, so a stopped run can resume
 * where it stopped. The volatile fields are written and read on different threads.
 */
package test.com.carefulsupport.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

import sipstack.SipPhone;
import test.com.carefulsupport.Consts;
import test.com.carefulsupport.R;
import test.com.carefulsupport.SettingActivity;
import test.com.carefulsupport.data.db.AppDatabase;
import test.com.carefulsupport.data.db.dao.NumberQueueDAO;
import test.com.carefulsupport.data.db.entity.CallLogEntity;
import test.com.carefulsupport.data.db.entity.NumberEntity;
import test.com.carefulsupport.data.db.entity.NumberQueueEntity;
import test.com.carefulsupport.data.model.CallReportResponse;
import test.com.carefulsupport.data.model.HeaderReport;
import test.com.carefulsupport.data.model.LogReport;
import test.com.carefulsupport.data.model.NumberStruct;
import test.com.carefulsupport.data.model.SetWrapper;
import test.com.carefulsupport.data.preferences.PreferencesManager;
import test.com.carefulsupport.data.rest.RestHelper;
import test.com.carefulsupport.databinding.ActivityMainBinding;
import test.com.carefulsupport.helpers.SMSSenderProcess;
import test.com.carefulsupport.location.DeviceLocationManager;
import test.com.carefulsupport.manual.ManualSelectDialog;
import test.com.carefulsupport.sip.SipAccount;
import test.com.carefulsupport.sip.SipAccountManager;
import test.com.carefulsupport.util.DeviceInfo;

/**
 * The main screen: loads the numbers from the server, calls each number in the queue through the
 * phone line or the chosen SIP account, stores and reports each result, and keeps a log list.
 * All database and network work runs on one worker thread, one job after the other.
 */
public class MainActivity extends DaggerAppCompatActivity implements View.OnClickListener, Consts {
    @Inject
    AppDatabase db;
    @Inject
    DeviceLocationManager locationManager;
    @Inject
    RestHelper restHelper;
    @Inject
    DeviceInfo deviceInfo;
    @Inject
    PreferencesManager pfm;

    /**
     * A single thread, so each job waits for the one before it; runQueue holds the thread for a
     * whole run, and jobs clicked meanwhile wait behind it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    // How each call ended, as {status, connected, duration in seconds}.
    private final LinkedBlockingQueue<long[]> callEnds = new LinkedBlockingQueue<>();
    /**
     * Checked only between calls, so Stop lets the current call finish before the run ends.
     */
    private volatile boolean stopRequested;
    /**
     * True from placing a phone-line call until its idle state is seen; the listener ignores every
     * state change while it is false.
     */
    private volatile boolean callPlaced;
    /**
     * The elapsedRealtime at which the line went off-hook. 0 means off-hook has not been seen yet,
     * so an idle state before it is ignored.
     */
    private volatile long offHookTime;
    /**
     * Written on the UI thread in onResume and in the receiver, and read on the worker in call.
     */
    private volatile SipAccount sipAccount;
    private PhoneStateListener phoneStateListener;
    private ArrayAdapter<String> logAdapter;
    private ActivityMainBinding binding;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // SMS log lines come from SMSSenderProcess; any other action is treated as a SIP
            // account notice.
            if (SMS_LOG_ACTION.equals(intent.getAction())) {
                addLog(intent.getStringExtra(EXTRA_LOG));
                return;
            }
            String id = intent.getStringExtra(EXTRA_SIP_MANAGER);
            // Only a notice for the chosen account reloads it; notices for other accounts are
            // ignored.
            if (id != null && id.equals(pfm.getSipAccountID())) {
                sipAccount = SipAccountManager.INSTANCE.getAccount(id);
                if (intent.getBooleanExtra(EXTRA_UPDATE, false)) {
                    addLog("SIP account " + id + " updated");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setClick(this);
        logAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        binding.logListView.setAdapter(logAdapter);

        IntentFilter filter = new IntentFilter(BROADCAST_ACTION);
        filter.addAction(SMS_LOG_ACTION);
        // On API 33 and later, the not-exported flag limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS,
                Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        // The first load is the first worker job, so it runs before any job started by a click.
        worker.execute(this::loadNumbers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings may have chosen another account.
        sipAccount = SipAccountManager.INSTANCE.getAccount(pfm.getSipAccountID());
    }

    @Override
    protected void onDestroy() {
        // Set before shutdownNow, so a running queue stops at its next check. shutdownNow also
        // interrupts a callEnds.take that is waiting, which ends runQueue.
        stopRequested = true;
        worker.shutdownNow();
        unregisterReceiver(receiver);
        // The listener exists only if a phone-line call was placed.
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                    .listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnTestFromStart) {
            worker.execute(() -> {
                // Refreshes the stored numbers, then queues all of them in place of the old queue,
                // so the run starts from the first number. If loading fails, the numbers already
                // stored are queued.
                loadNumbers();
                fillQueue(db.numbersDAO().getAll());
                runQueue();
            });
        } else if (v == binding.btnTestFromPreviousPosition) {
            // Runs whatever is left in the queue, without refilling it.
            worker.execute(this::runQueue);
        } else if (v == binding.btnStop) {
            // Only raises the flag; the running job sees it before its next call.
            stopRequested = true;
        } else if (v == binding.btnClearLogs) {
            // The list is cleared at once on the UI thread, while the table is cleared in turn on
            // the worker.
            logAdapter.clear();
            worker.execute(() -> db.callLogDAO().deleteAll());
        } else if (v == binding.btnExit) {
            finish();
        } else if (v == binding.sendBundle) {
            worker.execute(this::sendBundle);
        } else if (v == binding.btnManualTest) {
            new ManualSelectDialog().show(getSupportFragmentManager(), "manual");
        } else if (v == binding.settings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (v == binding.testSms) {
            startService(new Intent(this, SMSSenderProcess.class));
        }
    }

    /**
     * Queues the given numbers in place of the old queue and runs it; ManualSelectDialog's accept.
     */
    public void testNumbers(List<? extends NumberEntity> numbers) {
        // Called on the UI thread; like the run buttons, this job waits behind any job already
        // running.
        worker.execute(() -> {
            fillQueue(numbers);
            runQueue();
        });
    }

    public void addLog(String line) {
        // Callable from any thread, because the adapter is changed only on the UI thread.
        runOnUiThread(() -> logAdapter.add(line));
    }

    private void loadNumbers() {
        try {
            NumberStruct struct = restHelper.getRestAPI().getNumbers().blockingFirst();
            // Numbers and groups are replaced in one transaction, so a failed write leaves the old
            // tables as they were.
            db.runInTransaction(() -> {
                db.numbersDAO().deleteAll();
                db.numbersDAO().insertAll(struct.getNumbers());
                db.groupsDAO().deleteAll();
                db.groupsDAO().insertAll(struct.getGroups());
            });
            addLog("Loaded " + struct.getNumbers().size() + " numbers, "
                    + struct.getGroups().size() + " groups");
        } catch (RuntimeException e) {
            // Failures are only logged, and callers go on with whatever is stored.
            addLog("Loading numbers failed: " + e.getMessage());
        }
    }

    private void fillQueue(List<? extends NumberEntity> numbers) {
        // Each number is wrapped in a queue row; the old queue is deleted before the new rows go
        // in, so only these numbers are run.
        List<NumberQueueEntity> queue = new ArrayList<>();
        for (NumberEntity number : numbers) {
            queue.add(new NumberQueueEntity(number));
        }
        NumberQueueDAO queueDAO = db.numberQueueDAO();
        queueDAO.deleteAll();
        queueDAO.insertAll(queue);
    }

    private void runQueue() {
        // Reset at the start, so a Stop pressed while no run was going does not cancel this run.
        stopRequested = false;
        NumberQueueDAO queueDAO = db.numberQueueDAO();
        if (queueDAO.countNumbers() == 0) {
            addLog("The queue is empty");
            return;
        }
        // Read once, so changing the account during a run does not switch the line for later
        // numbers; call checks sipAccount against this id.
        String accountId = pfm.getSipAccountID();
        NumberQueueEntity number;
        // Always takes the first queued row and deletes it only after its result is stored, so a
        // stopped or interrupted run leaves that number queued for "previous position".
        while (!stopRequested && (number = queueDAO.getFirstNumberInQueue()) != null) {
            CallLogEntity callLog = new CallLogEntity(number);
            long[] end;
            try {
                end = call(accountId, number.getNumber());
            } catch (InterruptedException e) {
                // Interrupted by shutdownNow in onDestroy; the number stays queued and nothing is
                // logged.
                return;
            }
            // null means the chosen SIP account is missing or does not match; the run ends with
            // the number still queued.
            if (end == null) {
                addLog(getString(R.string.please_select_account));
                return;
            }
            callLog.setStatus(end[0]);
            callLog.setConnected(end[1]);
            callLog.setDuration(end[2]);
            // Keeps the row id returned by the insert, so report can mark this row sent.
            callLog.setLogID(db.callLogDAO().insert(callLog));
            queueDAO.delete(number);
            addLog(number.getNumber() + " via " + accountId + ": connected " + end[1]
                    + ", " + end[2] + " s");
            // A failed report is only logged; the row stays unsent for sendBundle.
            report(callLog);
        }
        int left = queueDAO.countNumbers();
        // Counts the rows left: 0 after a full run, more after a stop. For example, stopping after
        // 3 of 10 numbers logs "7 numbers left".
        addLog(left == 0 ? "The run is finished" : "The run is stopped, " + left + " numbers left");
    }

    /**
     * Places the call and waits for its end; null when the chosen SIP account no longer exists.
     */
    private long[] call(String accountId, String number) throws InterruptedException {
        // Drops any end left over from an earlier call, so take waits for this call's end.
        callEnds.clear();
        if (SIM_ACCOUNT.equals(accountId)) {
            // Reset before the flag is raised, so the listener cannot take a stale off-hook time
            // as this call's.
            offHookTime = 0;
            callPlaced = true;
            // The listener is registered and the call started on the UI thread, while the worker
            // blocks in take below.
            runOnUiThread(() -> {
                try {
                    listenToCallState();
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
                } catch (SecurityException e) {
                    callPlaced = false;
                    addLog("No permission to call: " + e.getMessage());
                    // Offers an end with status 0 so the waiting worker goes on and stores this
                    // number as not placed.
                    callEnds.offer(new long[]{0, 0, 0});
                }
            });
        } else {
            SipAccount account = sipAccount;
            // The cached account must be the one chosen when the run started.
            if (account == null || !accountId.equals(account.getId())) {
                return null;
            }
            SipPhone.call(account.getUsername(), account.getPassword(), account.getDomain(), number,
                    (connected, duration) -> callEnds.offer(new long[]{1, connected ? 1 : 0, duration}));
        }
        // Blocks the worker until one end is offered, with no timeout.
        return callEnds.take();
    }

    private void listenToCallState() {
        // Registered once and kept for later calls until onDestroy removes it.
        if (phoneStateListener != null) {
            return;
        }
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // A placed call goes off-hook while dialling and back to idle when it ends.
                if (!callPlaced) {
                    return;
                }
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    offHookTime = SystemClock.elapsedRealtime();
                } else if (state == TelephonyManager.CALL_STATE_IDLE && offHookTime > 0) {
                    // Whole seconds from off-hook to idle. Off-hook comes at dialling, so ringing
                    // time is counted; for example, 12.7 s gives 12. A call shorter than one
                    // second counts as not connected.
                    long duration = (SystemClock.elapsedRealtime() - offHookTime) / 1000;
                    // Cleared before the offer, so later state changes are ignored until the next
                    // call is placed.
                    callPlaced = false;
                    callEnds.offer(new long[]{1, duration > 0 ? 1 : 0, duration});
                }
            }
        };
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                .listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Sends one result; true when the server took it, and the row is then marked sent.
     */
    private boolean report(CallLogEntity callLog) {
        try {
            // Each result is sent together with a header built from deviceInfo.
            CallReportResponse response = restHelper.getRestAPI().pushCallResult(
                    new SetWrapper(new LogReport(callLog), new HeaderReport(deviceInfo)))
                    .blockingFirst();
            if (response.isSuccess()) {
                // Marked sent only on a successful response, so sendBundle retries refused and
                // failed results.
                db.callLogDAO().markSent(callLog.getLogID());
                return true;
            }
            addLog("The server refused the result of " + callLog.getNumber());
        } catch (RuntimeException e) {
            addLog("Sending the result of " + callLog.getNumber() + " failed: " + e.getMessage());
        }
        return false;
    }

    private void sendBundle() {
        // Each unsent row is reported in turn; for example, 5 unsent rows with 2 refused log "3 of
        // 5".
        List<CallLogEntity> unsent = db.callLogDAO().getUnsent();
        int sent = 0;
        for (CallLogEntity callLog : unsent) {
            if (report(callLog)) {
                sent++;
            }
        }
        addLog("Bundle: " + sent + " of " + unsent.size() + " results sent");
    }
}
