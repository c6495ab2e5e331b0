/*
 * Registers a new GPS listener on each executeService call and forwards its fixes to the caller's
 * listener on the main looper. With keepUpdating false the listener removes itself at its first
 * fix; otherwise nothing here removes it.
 */
package com.pelbefen.user.taxi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Asks the device's GPS provider for a location and hands it to the listener on the main thread.
 */
public class SamLocationRequestService {

    private final Context context;
    /**
     * With false, updates stop after the first fix, so each executeService gives one location.
     */
    private final boolean keepUpdating;

    public interface SamLocationListener {
        void onLocationUpdate(Location location);
    }

    public SamLocationRequestService(Context context, boolean keepUpdating) {
        this.context = context;
        this.keepUpdating = keepUpdating;
    }

    /**
     * This only silences lint: without location permission, requestLocationUpdates throws
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    public void executeService(final SamLocationListener listener) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (!keepUpdating) {
                    // Removed before the caller's listener runs, so the one-shot ends even if
                    // onLocationUpdate throws.
                    locationManager.removeUpdates(this);
                }
                listener.onLocationUpdate(location);
            }
        }, Looper.getMainLooper());
    }
}
