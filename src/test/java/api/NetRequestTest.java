/*
 * Drives NetRequest against CloudService and checks the request envelope. A signed request
 * carrying the stored sign-in token gets its reply delivered to handleData. A reply code of 1000
 * makes the request go out again with isFirst set to 1, and each resent command must reach its own
 * callback. Replies arrive on OkGo's threads, so each test records the reply through a
 * ResultHandler that keeps the JSON in a field, then polls that field with waitUntil.
 */
package api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import api.callback.ResultHandler;
import standin.CloudService;

/** The request envelope: signed form, the stored token sent back, and the reply codes' dispatch. */
public class NetRequestTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until a reply reaches handleData; JUnit builds a new test instance for each test, so it
     * starts null every time.
     */
    private JSONObject data;

    /**
     * Takes the application context and stores whatever JSON reaches handleData; the first two
     * tests wait on that field.
     */
    private final ResultHandler handler = new ResultHandler(context) {
        @Override
        public void handleData(JSONObject json) {
            data = json;
        }
    };

    @Test
    public void signedRequestWithTheStoredTokenReachesHandleData() throws Exception {
        service.addUser("alice", "Secret1234567", "alice@example.org");
        signIn("alice", "Secret1234567");

        NetRequest.getInstance(context).requestStatus(this, handler);
        waitUntil(() -> data != null);
        assertEquals("alice", data.getString("username"));
    }

    /** Alice is signed in, and the service answers her thermostat's first command "1000": the device is busy. */
    private void signedInWithAWaitingDevice() {
        service.addUser("alice", "Secret1234567", "alice@example.org");
        service.addDevice("alice", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Hall");
        signIn("alice", "Secret1234567");
        service.setDeviceWait(true);
    }

    @Test
    public void code1000ResendsWithTheServersTimestamp() throws Exception {
        signedInWithAWaitingDevice();

        NetRequest.getInstance(context).setPower("a1b2c3d4e5f6", "0", this, handler);
        waitUntil(() -> data != null);
        // Only the power requests count here: the first is answered 1000 and the second is the
        // resend, which is why two are expected and the later one carries isFirst 1.
        List<CloudService.Request> sent = service.requests().stream()
                .filter(r -> r.path.equals("/tj610/power.html")).collect(Collectors.toList());
        assertEquals(2, sent.size());
        assertEquals("1", sent.get(1).params.get("isFirst"));
        assertEquals("4", service.getState("a1b2c3d4e5f6", "power")); // applied by the resend: off
    }

    @Test
    public void twoCommandsTheDeviceMakesWaitAreEachResentToTheirOwnCallback() throws Exception {
        signedInWithAWaitingDevice();
        JSONObject[] unit = new JSONObject[1];

        NetRequest.getInstance(context).setPower("a1b2c3d4e5f6", "0", this, handler);
        NetRequest.getInstance(context).setUnit("a1b2c3d4e5f6", "C", "unit", new ResultHandler(context) {
            @Override
            public void handleData(JSONObject json) {
                unit[0] = json;
            }
        });
        // Once OkHttp's dispatcher holds no running or queued calls, both commands have been sent
        // and answered before the test waits for the two handlers, so each resend must find its
        // own callback.
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(10); // both are answered "1000" before the app reads either answer
        }
        waitUntil(() -> data != null && unit[0] != null);
        assertEquals("4", service.getState("a1b2c3d4e5f6", "power"));
        assertEquals("C", service.getState("a1b2c3d4e5f6", "temp_unit"));
    }
}
