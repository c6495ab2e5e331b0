/*
 * Starts SosActivity from an Intent like the ride screen's and checks what it shows and sends: the
 * labels for each session language, one row per contact, the confirmation dialog, the form posted
 * to the SOS path, the dialer Intent and the CALL_PHONE prompt. startServer points ApiManagerNew
 * at a fresh MockWebServer through api.base.url, so each test enqueues its answers before the
 * screen posts. Answers reach the screen through the main looper, which Robolectric runs only when
 * idled, so tests idle it, by hand or with idleUntil, before checking whether the screen closed.
 */
package com.pelbefen.user.taxi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelbefen.user.R;
import com.pelbefen.user.taxi.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * What the SOS screen does, each through SosActivity started from the ride screen's Intent, with
 * MockWebServer as the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SosActivityTest {

    /**
     * serverUrl swaps only the scheme, host and port, so this path reaches the mock server
     * unchanged.
     */
    private static final String SOS_PATH = "/socket/public/api/user/sos/request";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Set per test, since each MockWebServer gets its own port.
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared first, so the property never names a server that has stopped.
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    /**
     * Booking 77 and position -12.05/-77.04 are the values that form() and the okay test expect
     * back.
     */
    private Intent intent(String ids, String names, String numbers) {
        return new Intent(app, SosActivity.class)
                .putExtra("SOS_ID", ids).putExtra("SOS_NAMES", names).putExtra("SOS_NUMBERS", numbers)
                .putExtra("BOOKING_ID", "77").putExtra("LAT", "-12.05").putExtra("LNG", "-77.04");
    }

    private SosActivity start(Intent intent) {
        return Robolectric.buildActivity(SosActivity.class, intent).setup().get();
    }

    private SosActivity startWithTwoContacts() {
        return start(intent("1__2", "Ana__Luis", "111__222"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Idles the main looper, where answers arrive, until done or about five seconds pass. */
    private static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass and once more at the end, so a condition that
        // is already true costs no wait, and false means time ran out.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    private static void assertLabels(SosActivity activity, String... labels) {
        // This order puts emergency_text last, so callers pass its label after the six alert
        // labels.
        TextView[] views = {activity.help, activity.accident, activity.domactic, activity.robbery, activity.fire,
                activity.aniego, activity.emergency_text};
        for (int i = 0; i < views.length; i++) {
            assertEquals(labels[i], views[i].getText().toString());
        }
    }

    private Map<String, String> takeSosForm() throws Exception {
        // takeRequest returns null when nothing arrives within five seconds, so a missing post
        // fails here with a NullPointerException rather than an assertion message.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals(SOS_PATH, request.getPath());
        Map<String, String> form = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            // The -1 limit keeps an empty value: "number=" splits into "number" and "", where
            // without it keyValue[1] would throw.
            String[] keyValue = pair.split("=", -1);
            form.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8.name()));
        }
        return form;
    }

    /**
     * The fields the screen posts for a contact call. The okay test adds alert_desc and passes ""
     * as the number, since that alert names no contact.
     */
    private Map<String, String> form(String number, String latitude, String longitude) {
        Map<String, String> form = new HashMap<>();
        form.put("booking_id", "77");
        form.put("number", number);
        form.put("latitude", latitude);
        form.put("longitude", longitude);
        return form;
    }

    private AlertDialog openConfirmation(View button) {
        button.performClick();
        // Read from Robolectric's record of the last shown dialog, so this works only if the click
        // shows the dialog at once.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void tapFirstRowAndGiveLocation(SosActivity activity) {
        activity.placeholder.getChildAt(0).performClick();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-12.1);
        location.setLongitude(-77.2);
        // The shadow hands the fix to the listeners registered for GPS. SamLocationRequestService
        // asked for delivery on the main looper, so idle runs the callback.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertDialed(SosActivity activity, String number) {
        // Each call takes the next started Intent off a queue, so tests that call it twice see two
        // different Intents.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    @Test
    public void showsEnglishLabelsAndOneRowPerContact() {
        SosActivity activity = startWithTwoContacts();

        assertLabels(activity, "Help", "Accident", "Domestic violence", "Assault or robbery", "Fire", "Aniego",
                "Use in Case of Emergency");
        assertEquals(2, activity.placeholder.getChildCount());
        assertEquals("Ana", text(activity.placeholder.getChildAt(0), R.id.service_name_txt));
        assertEquals("111", text(activity.placeholder.getChildAt(0), R.id.phone_number));
        assertEquals("Luis", text(activity.placeholder.getChildAt(1), R.id.service_name_txt));
        assertEquals("222", text(activity.placeholder.getChildAt(1), R.id.phone_number));
    }

    @Test
    public void spanishSessionShowsSpanishLabelsAndConfirmation() {
        // commit writes synchronously, so the language is in place before setup builds the screen.
        app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(SessionManager.KEY_LANGUAGE, "es").commit();
        SosActivity activity = startWithTwoContacts();

        assertLabels(activity, "Auxilio", "Accidente", "Violencia Familiar", "Asalto o Roba", "Incendio", "Aniego",
                "Use en caso de emergencia");
        assertEquals("¿Estás segura de que quieres enviar la alerta?",
                text(openConfirmation(activity.fire).getWindow().getDecorView(), R.id.sos_text));
    }

    @Test
    public void badExtrasEndInTheToastAndKeepEarlierRows() {
        // SOS_NAMES has one entry against two ids, so the first row is added before the failure
        // that ends in the toast.
        SosActivity shortNames = start(intent("1__2", "Ana", "111__222"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("caught exeption -- "));
        assertEquals(1, shortNames.placeholder.getChildCount());

        // Cleared so the second check can't pass on the first screen's toast.
        ShadowToast.reset();
        // With no names or numbers, no row is added before the failure.
        SosActivity missing = start(new Intent(app, SosActivity.class).putExtra("SOS_ID", "1"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("caught exeption -- "));
        assertEquals(0, missing.placeholder.getChildCount());
    }

    @Test
    public void backClosesTheScreen() {
        SosActivity activity = startWithTwoContacts();
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void okaySendsTheAlertWithItsLabelAndTheAnswerClosesTheScreen() throws Exception {
        // Queued before any click, because the post goes out as soon as okay is clicked and the
        // server answers in order.
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\",\"message\":\"sent\"}"));
        SosActivity activity = startWithTwoContacts();
        AlertDialog dialog = openConfirmation(activity.fire);
        assertEquals("Are you sure u want to send the alert?", text(dialog.getWindow().getDecorView(), R.id.sos_text));

        dialog.findViewById(R.id.okay).performClick();

        // The dialog closes at the click, before any answer arrives.
        assertFalse(dialog.isShowing());
        // No contact is involved, so the number is "" and the position comes from the extras, not
        // the device.
        Map<String, String> expected = form("", "-12.05", "-77.04");
        expected.put("alert_desc", "Fire");
        assertEquals(expected, takeSosForm());
        // The screen closes only after the result "1" answer has run on the main looper.
        assertTrue(idleUntil(activity::isFinishing));
    }

    @Test
    public void cancelClosesTheConfirmationAndSendsNothing() {
        SosActivity activity = startWithTwoContacts();
        AlertDialog dialog = openConfirmation(activity.help);

        dialog.findViewById(R.id.cancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callingAContactSendsTheDeviceLocationAndOpensTheDialerOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        // Granted before the tap, so the screen calls without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        SosActivity activity = startWithTwoContacts();

        tapFirstRowAndGiveLocation(activity);

        // The device fix, -12.1/-77.2, replaces the extras' -12.05/-77.04 in the form.
        assertEquals(form("111", "-12.1", "-77.2"), takeSosForm());
        assertDialed(activity, "111");
        assertTrue(idleUntil(activity::isFinishing));
        // The service was made for one fix: a later location calls nobody.
        Location later = new Location(LocationManager.GPS_PROVIDER);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(later);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callingWithoutThePermissionAsksForItThenRepeatsTheCall() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        SosActivity activity = startWithTwoContacts();

        tapFirstRowAndGiveLocation(activity);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The same code is handed back to onRequestPermissionsResult below.
        assertEquals(657, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The permission prompt is the only screen started so far.
        assertNotEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The SOS waits for the permission outcome, so nothing has been posted yet.
        assertEquals(0, server.getRequestCount());

        // Robolectric never answers the prompt itself, so the test makes both the grant and the
        // result callback here by hand.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(657, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(form("111", "-12.1", "-77.2"), takeSosForm());
        assertDialed(activity, "111");
    }

    @Test
    public void aDeniedPermissionIsNotAskedAgainAndTheSosStillGoesOut() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":\"1\"}"));
        SosActivity activity = startWithTwoContacts();
        tapFirstRowAndGiveLocation(activity);
        // Takes the permission prompt off the queue, so assertDialed sees the next Intent.
        shadowOf(activity).getNextStartedActivity();

        activity.onRequestPermissionsResult(657, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});

        // The dialer needs no permission: next comes the dialer, not a second prompt.
        assertDialed(activity, "111");
        assertEquals(form("111", "-12.1", "-77.2"), takeSosForm());
    }

    @Test
    public void anAnswerThatIsNoSuccessOrAFailedRequestKeepsTheScreenOpen() throws Exception {
        // One answer per alert, served in this order: first a result "0", then a dropped
        // connection.
        server.enqueue(new MockResponse().setBody("{\"result\":\"0\",\"message\":\"no booking\"}"));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        SosActivity activity = startWithTwoContacts();

        // Called directly, skipping the confirmation dialog.
        activity.alert("Help");
        takeSosForm();
        // The answer is the only thing that reaches the idle main looper.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        // Not idle means the answer's runnable is queued. Idling then runs it, and result "0" goes
        // to onFetchResultZero, which leaves the screen open.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.alert("Help");
        takeSosForm();
        // DISCONNECT_AT_START makes the call fail, so ApiManagerNew's onFailure logs under its
        // tag. That entry shows the failure has been handled on the main looper.
        assertTrue(idleUntil(() -> !ShadowLog.getLogsForTag("ApiManagerNew").isEmpty()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewBindingBindsTheViewsAndClearsThemOnce() {
        SosActivity activity = startWithTwoContacts();
        SosActivity_ViewBinding binding = new SosActivity_ViewBinding(activity);
        assertEquals(R.id.placeholder, activity.placeholder.getId());

        binding.unbind();

        assertNull(activity.help);
        assertNull(activity.placeholder);
        // A binding clears only once; a second unbind throws with this message.
        IllegalStateException twice = assertThrows(IllegalStateException.class, binding::unbind);
        assertEquals("Bindings already cleared.", twice.getMessage());
    }
}
