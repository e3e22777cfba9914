/*
 * Plain stand-in for SMSSDK's EventHandler (cn.smssdk.EventHandler), written for this build; it is
 * not the library itself. The app's handler for SMSSDK results.
 */
package cn.smssdk;

public class EventHandler {

    /** Called when SMSSDK.registerEventHandler adds this handler. */
    public void onRegister() {
    }

    /**
     * The outcome of a request: event is one of SMSSDK.EVENT_*, result SMSSDK.RESULT_COMPLETE with
     * the event's data, or SMSSDK.RESULT_ERROR with a Throwable.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
