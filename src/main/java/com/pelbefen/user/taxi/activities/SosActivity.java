/*
 * Shows an emergency screen for one booking: a list of SOS contacts passed in the launching
 * intent, plus six fixed alert buttons that each post an SOS request. A button tap opens a
 * confirmation dialog. Confirming it calls alert with the button's current label, which is Spanish
 * or English by session language, and with the LAT and LNG extras. A contact row tap first waits
 * for a device location fix from SamLocationRequestService, saves the number and coordinates in
 * activity fields, then calls callingTask, which posts the request and opens the dialer. Those
 * saved fields let onRequestPermissionsResult repeat the same call after the CALL_PHONE prompt,
 * and any completed post closes the screen through onFetchComplete.
 */
package com.pelbefen.user.taxi.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbefen.user.R;
import com.pelbefen.user.taxi.utils.ApiManagerNew;
import com.pelbefen.user.taxi.utils.ApporioLog;
import com.pelbefen.user.taxi.utils.SamLocationRequestService;
import com.pelbefen.user.taxi.utils.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own ApiManagerNew listener, so the result of every post made here comes back to
 * onFetchComplete and the other fetch callbacks below.
 */
public class SosActivity extends Activity implements ApiManagerNew.APIFETCHER, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code shared by the permission request in callingTask and the AfterPermissionGranted
     * annotation on that method.
     */
    private static final int TELEPHONE_PERM = 657;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.placeholder)
    PlaceHolderView placeholder;
    String sos = "";
    String lat = "";
    String log = "";
    /**
     * Coordinates handed in by the launching intent; only alert sends these, so button alerts
     * carry this position rather than a fresh device fix.
     */
    String LAT = "";
    String LNG = "";
    ApiManagerNew apiManagerNew;
    @BindView(R.id.help)
    Button help;
    @BindView(R.id.accident)
    Button accident;
    @BindView(R.id.domactic)
    Button domactic;
    @BindView(R.id.robbery)
    Button robbery;
    @BindView(R.id.fire)
    Button fire;
    @BindView(R.id.aniego)
    Button aniego;
    SessionManager sessionManager;
    /**
     * Number of the last tapped contact row, kept so the retry after the permission prompt dials
     * the same contact.
     */
    String NUMBER_TO_CALL = "";
    /** Set once CALL_PHONE has been asked for, so a denial is not answered with another prompt. */
    boolean telephonePermissionAsked = false;
    /**
     * Booking the requests refer to, read from the BOOKING_ID extra; it stays empty if reading the
     * extras throws before that assignment.
     */
    String BOOKING_ID = "";
    private GoogleApiClient mGoogleApiClient;
    SamLocationRequestService samLocationRequestService;
    @BindView(R.id.emergency_text)
    TextView emergency_text;
    /**
     * Device coordinates from the last row tap's location fix, as text; empty until a row has been
     * tapped.
     */
    String LATITUDE = "";
    String LONGITUDE = "";
    private AlertDialog.Builder builder;
    private DialogInterface di;
    private FusedLocationProviderClient mFusedLocationClient;
    private final String TAG = "SosActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons, suited to a light background behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Created before the layout, with this activity passed as both context and result
        // listener.
        apiManagerNew = new ApiManagerNew(this, this);
        setContentView(R.layout.activity_sos);
        // Binding must follow setContentView, because the generated binder looks the annotated
        // views up in the window's decor view; every listener below relies on these fields being
        // set.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);

        mGoogleApiClient = new GoogleApiClient.Builder(SosActivity.this)
                .addConnectionCallbacks(SosActivity.this)
                .addOnConnectionFailedListener(SosActivity.this)
                .addApi(LocationServices.API)
                .build();


        // Provides the location fix that each contact-row tap waits for before calling.
        samLocationRequestService = new SamLocationRequestService(SosActivity.this, false);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Only the exact code es selects the Spanish labels; any other language gets English. The
        // labels matter beyond display, since each confirmed button sends its own text as the
        // alert description.
        if (sessionManager.getLanguage().equals("es")) {
            help.setText("Auxilio");
            accident.setText("Accidente");
            domactic.setText("Violencia Familiar");
            robbery.setText("Asalto o Roba");
            fire.setText("Incendio");
            aniego.setText("Aniego");
            emergency_text.setText("Use en caso de emergencia");
        } else {
            help.setText("Help");
            accident.setText("Accident");
            domactic.setText("Domestic violence");
            robbery.setText("Assault or robbery");
            fire.setText("Fire");
            aniego.setText("Aniego");
            emergency_text.setText("Use in Case of Emergency");
        }


        // The three extras hold parallel lists joined by a double underscore, so entry i of each
        // describes one contact; for example SOS_ID 4__9, SOS_NAMES Police__Ambulance and
        // SOS_NUMBERS 105__106 give two rows. A missing extra, or a names or numbers list shorter
        // than the id list, throws into the catch and shows a toast; rows added before the failure
        // stay on screen.
        try {

            String SOS_IDS = getIntent().getExtras().getString("SOS_ID");
            String[] sosIDS = SOS_IDS.trim().split("__");

            String SOS_NAMES = getIntent().getExtras().getString("SOS_NAMES");
            String[] sosNAMES = SOS_NAMES.trim().split("__");

            String SOS_NUMBERS = getIntent().getExtras().getString("SOS_NUMBERS");
            String[] sosNUMBERS = SOS_NUMBERS.trim().split("__");

            BOOKING_ID = getIntent().getExtras().getString("BOOKING_ID");


            for (int i = 0; i < sosIDS.length; i++) {
                placeholder.addView(new HolderSosNumbers(sosIDS[i], sosNAMES[i], sosNUMBERS[i]));
            }
        } catch (Exception e) {
            Toast.makeText(SosActivity.this, "caught exeption -- " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


        // Prefixing an empty string turns a missing extra into the text null rather than a null
        // reference, and that text is what alert would then send.
        LAT = "" + getIntent().getStringExtra("LAT");
        LNG = "" + getIntent().getStringExtra("LNG");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each of the six alert buttons follows the same steps: inflate the sosalert layout, set
        // the prompt in the session language, show it, and wire cancel to dismiss and okay to
        // dismiss and then send.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SosActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.sosalert, null);
                final Button okay = dialogView.findViewById(R.id.okay);
                TextView sos_text = dialogView.findViewById(R.id.sos_text);
                dialogBuilder.setView(dialogView);
                if (sessionManager.getLanguage().equals("es")) {

                    sos_text.setText("¿Estás seguro de que quieres enviar la alerta?");

                } else {
                    sos_text.setText("Are you sure u want to send the alert?");
                }
                // show() builds and displays the dialog; the returned instance is kept final so
                // the two button listeners below can dismiss it.
                final AlertDialog alertDialog = dialogBuilder.show();
                Button cancel = dialogView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();

                    }
                });
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        // Sends the label as currently displayed, so the description is Auxilio or
                        // Help depending on the language chosen in onCreate.
                        alert(help.getText().toString());

                    }
                });

            }
        });

        // Same confirmation flow as help; only the label sent differs.
        accident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SosActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.sosalert, null);
                final Button okay = dialogView.findViewById(R.id.okay);
                TextView sos_text = dialogView.findViewById(R.id.sos_text);
                dialogBuilder.setView(dialogView);
                if (sessionManager.getLanguage().equals("es")) {
                    sos_text.setText("¿Estás segura de que quieres enviar la alerta?");
                } else {
                    sos_text.setText("Are you sure u want to send the alert?");
                }
                final AlertDialog alertDialog = dialogBuilder.show();
                Button cancel = dialogView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();

                    }
                });
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        alert(accident.getText().toString());

                    }
                });

            }
        });

        // Same confirmation flow; the sent description is Violencia Familiar or Domestic violence.
        domactic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SosActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.sosalert, null);
                final Button okay = dialogView.findViewById(R.id.okay);
                TextView sos_text = dialogView.findViewById(R.id.sos_text);
                dialogBuilder.setView(dialogView);
                if (sessionManager.getLanguage().equals("es")) {
                    sos_text.setText("¿Estás segura de que quieres enviar la alerta?");
                } else {
                    sos_text.setText("Are you sure u want to send the alert?");
                }
                final AlertDialog alertDialog = dialogBuilder.show();
                Button cancel = dialogView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();

                    }
                });
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        alert(domactic.getText().toString());

                    }
                });

            }
        });

        // Same confirmation flow; the sent description is Asalto o Roba or Assault or robbery.
        robbery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SosActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.sosalert, null);
                final Button okay = dialogView.findViewById(R.id.okay);
                TextView sos_text = dialogView.findViewById(R.id.sos_text);
                dialogBuilder.setView(dialogView);
                if (sessionManager.getLanguage().equals("es")) {
                    sos_text.setText("¿Estás segura de que quieres enviar la alerta?");
                } else {
                    sos_text.setText("Are you sure u want to send the alert?");
                }
                final AlertDialog alertDialog = dialogBuilder.show();
                Button cancel = dialogView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        alert(robbery.getText().toString());
                    }
                });
            }
        });

        // Same confirmation flow; the sent description is Incendio or Fire.
        fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SosActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.sosalert, null);
                final Button okay = dialogView.findViewById(R.id.okay);
                TextView sos_text = dialogView.findViewById(R.id.sos_text);
                dialogBuilder.setView(dialogView);
                if (sessionManager.getLanguage().equals("es")) {
                    sos_text.setText("¿Estás segura de que quieres enviar la alerta?");
                } else {
                    sos_text.setText("Are you sure u want to send the alert?");
                }
                final AlertDialog alertDialog = dialogBuilder.show();
                Button cancel = dialogView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        alert(fire.getText().toString());
                    }
                });
            }
        });
        aniego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SosActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.sosalert, null);
                final Button okay = dialogView.findViewById(R.id.okay);
                TextView sos_text = dialogView.findViewById(R.id.sos_text);
                dialogBuilder.setView(dialogView);
                if (sessionManager.getLanguage().equals("es")) {
                    sos_text.setText("¿Estás segura de que quieres enviar la alerta?");
                } else {
                    sos_text.setText("Are you sure u want to send the alert?");
                }
                final AlertDialog alertDialog = dialogBuilder.show();
                Button cancel = dialogView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // This label is Aniego in both languages, so this alert's description does
                        // not depend on the language setting.
                        alert(aniego.getText().toString());
                    }
                });
            }
        });
    }

    /**
     * Posts an SOS request with the intent-supplied LAT and LNG rather than a device fix; the
     * reply reaches onFetchComplete, which closes the screen. An exception while starting the post
     * is only logged, so the user sees nothing and the screen stays open.
     */
    public void alert(String alert) {
        try {

            HashMap<String, String> alertparams = new HashMap<>();
            alertparams.put("booking_id", "" + BOOKING_ID);
            // No contact is involved in a button alert, so number is sent empty.
            alertparams.put("number", "");
            alertparams.put("latitude", "" + LAT);
            alertparams.put("longitude", "" + LNG);
            alertparams.put("alert_desc", "" + alert);


            // The SOS_REQUEST tag is the same one callingTask uses; onFetchComplete ignores the
            // tag, so both kinds of request end the activity.
            apiManagerNew._post("SOS_REQUEST", "https://taxi-backend.example/socket/public/api/user/sos/request", alertparams, sessionManager);


        } catch (Exception e) {
            Log.e(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * With CALL_PHONE held, or once it has been asked for (ACTION_DIAL needs no permission), this
     * posts the SOS for the tapped contact using the fresh device location, then opens the dialer.
     * Otherwise it requests it under TELEPHONE_PERM, and the retry comes through
     * onRequestPermissionsResult.
     */
    @AfterPermissionGranted(TELEPHONE_PERM)
    public void callingTask(String number, String latitude, String longitude, String bookingId)
            throws Exception {
        String perm = Manifest.permission.CALL_PHONE;
        // Once telephonePermissionAsked is set, this branch is taken on every later tap without
        // prompting again, whatever the user answered.
        if (EasyPermissions.hasPermissions(this, perm) || telephonePermissionAsked) {
            try {
                HashMap<String, String> callParams = new HashMap<>();
                callParams.put("booking_id", "" + bookingId);
                callParams.put("number", "" + number);
                callParams.put("latitude", "" + latitude);
                callParams.put("longitude", "" + longitude);
                // Posting comes before opening the dialer; once the reply arrives, onFetchComplete
                // closes this screen behind the dialer.
                apiManagerNew._post("SOS_REQUEST", "https://taxi-backend.example/socket/public/api/user/sos/request", callParams, sessionManager);
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // A tel: URI with the raw number prefills the dialer; the user still places the
                // call.
                callIntent.setData(Uri.parse("tel:" + number));
                startActivity(callIntent);
            } catch (Exception e) {
                Toast.makeText(SosActivity.this, "caught exeption -- " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Ask for one permission
            telephonePermissionAsked = true;
            // The flag is set just above, so the retry triggered by this prompt's result posts and
            // dials instead of asking again.
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.this_app_need_telephony_permission),
                    TELEPHONE_PERM,
                    perm);
        }
    }

    /**
     * Retries with the number and coordinates saved by the last row tap. grantResults is not read
     * because callingTask goes ahead once the permission has been asked for, granted or not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // requestCode is not checked, so any permission result in this activity triggers the retry
        // with the fields saved by the last row tap; any exception from it is dropped silently.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            callingTask(NUMBER_TO_CALL, LATITUDE, LONGITUDE, BOOKING_ID);
        } catch (Exception e) {
        }
    }

    /**
     * Runs for any tag when a post completes and closes the screen, so both button alerts and
     * contact calls end here.
     */
    @Override
    public void onFetchComplete(Object object, String tag) {
        finish();
    }

    @Override
    public void onAPIRunningState(int num, String tag) {

    }

    /**
     * A zero-result reply leaves the screen open, unlike a completed fetch.
     */
    @Override
    public void onFetchResultZero(String msg, String tag) {

    }

    /**
     * The connection callbacks for mGoogleApiClient do nothing; the coordinates used for calls
     * come from SamLocationRequestService instead.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * One row in the placeholder list, built from entry i of the three parallel intent lists; as
     * an inner class it reads and writes the activity's fields directly.
     */
    @Layout(R.layout.item_for_sos)
    class HolderSosNumbers {

        @com.sam.placer.annotations.View(R.id.service_name_txt)
        TextView serviceNameTxt;
        @com.sam.placer.annotations.View(R.id.phone_number)
        TextView phoneNumber;

        private String SOS_ID = "";
        private String SOS_NAME = "";
        private String SOS_NUMBER = "";

        public HolderSosNumbers(String sosID, String sosNAME, String sosNUMBER) {
            this.SOS_ID = sosID;
            this.SOS_NAME = sosNAME;
            this.SOS_NUMBER = sosNUMBER;
        }

        /**
         * Called by the placeholder library once the row's annotated views are available, filling
         * in the contact name and number.
         */
        @Resolve
        public void setData() {
            serviceNameTxt.setText("" + SOS_NAME);
            phoneNumber.setText("" + SOS_NUMBER);
        }

        /**
         * A tap does nothing until a location fix arrives. The coordinates and number are then
         * stored in the activity first, so the permission-result retry can reuse them, and
         * callingTask runs with the same values.
         */
        @Click(R.id.mainLayout)
        private void onItemClick() {

            samLocationRequestService.executeService(new SamLocationRequestService.SamLocationListener() {
                @Override
                public void onLocationUpdate(Location location) {
                    LATITUDE = "" + location.getLatitude();
                    LONGITUDE = "" + location.getLongitude();
                    NUMBER_TO_CALL="" + SOS_NUMBER;
                    try {
                        callingTask(NUMBER_TO_CALL, LATITUDE, LONGITUDE, BOOKING_ID);
                    } catch (Exception e) {
                        // Errors are only logged, so a call attempt that throws leaves the user on
                        // this screen with no message.
                        ApporioLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                }
            });

        }
    }
}
