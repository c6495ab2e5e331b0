/*
 * Builds the SOS screen's launch Intent from -D properties, falling back to sample values, and
 * runs the screen through Robolectric's setup. It then prints the screen's labels, one line per
 * contact row, and any toast. It reads the activity's fields directly, so it prints what the
 * lifecycle left in them.
 */
package com.pelbefen.user.taxi.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelbefen.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's Run command, not part of the test command: starts SosActivity under Robolectric the
 * way the ride screen does, with the extras from -D properties of the same names, and prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunSosScreen {

    @Test
    public void run() {
        // The entries in SOS_ID, SOS_NAMES and SOS_NUMBERS are joined by "__" and paired by
        // position, so the defaults give two rows: Police 105 and Home 987654321.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SosActivity.class)
                .putExtra("SOS_ID", System.getProperty("SOS_ID", "1__2"))
                .putExtra("SOS_NAMES", System.getProperty("SOS_NAMES", "Police__Home"))
                .putExtra("SOS_NUMBERS", System.getProperty("SOS_NUMBERS", "105__987654321"))
                .putExtra("BOOKING_ID", System.getProperty("BOOKING_ID", "1"))
                .putExtra("LAT", System.getProperty("LAT", "-12.0464"))
                .putExtra("LNG", System.getProperty("LNG", "-77.0428"));
        SosActivity activity = Robolectric.buildActivity(SosActivity.class, intent).setup().get();

        for (TextView label : new TextView[]{activity.emergency_text, activity.help, activity.accident,
                activity.domactic, activity.robbery, activity.fire, activity.aniego}) {
            System.out.println(label.getText());
        }
        for (int i = 0; i < activity.placeholder.getChildCount(); i++) {
            View row = activity.placeholder.getChildAt(i);
            System.out.println("contact: " + ((TextView) row.findViewById(R.id.service_name_txt)).getText()
                    + " " + ((TextView) row.findViewById(R.id.phone_number)).getText());
        }
        // A toast appears when the extras can't be read, for example when SOS_NAMES has fewer
        // entries than SOS_ID; rows added before that point are still printed above it.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
