/*
 * Stand-in for the SIP stack, which is a host program and is not rebuilt here. It registers
 * nowhere and places no call: every call it is given ends at once, unconnected, so that the
 * app's test run goes on through its SIP branch.
 */
package sipstack;

public final class SipPhone {
    /**
     * Told, on another thread, how the call ended.
     */
    public interface CallListener {
        void onCallEnded(boolean connected, long durationSeconds);
    }

    private SipPhone() {}

    public static void call(String username, String password, String domain, String number,
                            CallListener listener) {
        new Thread(() -> listener.onCallEnded(false, 0)).start();
    }
}
