// Stand-in for the unpublished base library cn.app.library: location updates through Android's LocationManager, and
// reverse geocoding.
package cn.app.library.utils.subutil.util;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import cn.app.library.utils.AppLibInitTools;

public class LocationUtils {

    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    /**
     * Reports the last known location (if any), then each update at most every minTime ms / minDistance m, to the
     * listener. False when no location provider is enabled or the location permission is missing.
     */
    public static boolean register(long minTime, long minDistance, final OnLocationChangeListener listener) {
        LocationManager manager = (LocationManager) AppLibInitTools.appContext.getSystemService(Context.LOCATION_SERVICE);
        String provider = manager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return false;
        }
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                listener.getLastKnownLocation(last);
            }
            manager.requestLocationUpdates(provider, minTime, minDistance, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    listener.onStatusChanged(provider, status, extras);
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            });
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The first address at that point, or null. */
    public static Address getAddress(double latitude, double longitude) {
        try {
            List<Address> list = new Geocoder(AppLibInitTools.appContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return list != null && !list.isEmpty() ? list.get(0) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The country at that point, or "unknown". */
    public static String getCountryName(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        return address != null ? address.getCountryName() : "unknown";
    }
}
