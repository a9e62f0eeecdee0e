package runnables;

import com.obvero.googlemediationdebugger.GoogleMediationDebugger;

/** Registers a Google test device on the thread it runs on; id 5 is GoogleMediationDebugger.setTestDeviceId's. */
public final class RegisterTestDeviceRunnable implements Runnable {
    public final String testId;
    public final int id;

    public RegisterTestDeviceRunnable(String testId, int id) {
        this.testId = testId;
        this.id = id;
    }

    @Override
    public void run() {
        GoogleMediationDebugger.registerTestDevice(testId);
    }
}
