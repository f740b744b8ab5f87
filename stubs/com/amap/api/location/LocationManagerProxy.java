// Stand-in for the AMap location SDK (not served): hands each request on to Android's
// LocationManager (the network provider, and GPS too once setGpsEnable(true)) and turns every
// Location into an AMapLocation, its street and address taken from android.location.Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerProxy {
	private static LocationManagerProxy instance;
	private final Context context;
	private final LocationManager locationManager;
	private final Geocoder geocoder;
	private final Map<AMapLocationListener, Forwarder> forwarders = new HashMap<>();
	private boolean gpsEnabled;
	private long minTime;
	private float minDistance;

	private LocationManagerProxy(Context context) {
		this.context = context;
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.geocoder = new Geocoder(context);
	}

	public static synchronized LocationManagerProxy getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			instance = new LocationManagerProxy(application);
		}
		return instance;
	}

	public void requestLocationData(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		this.minTime = minTime;
		this.minDistance = minDistance;
		removeUpdates(listener);
		Forwarder forwarder = new Forwarder(listener);
		forwarders.put(listener, forwarder);
		// This stub ignores the provider argument and always asks Android's network provider,
		// unlike AMap, whose request follows the provider it is given.
		request(LocationManager.NETWORK_PROVIDER, forwarder);
		if (gpsEnabled) {
			request(LocationManager.GPS_PROVIDER, forwarder);
		}
	}

	public void setGpsEnable(boolean enable) {
		if (enable && !gpsEnabled) {
			for (Forwarder forwarder : forwarders.values()) {
				request(LocationManager.GPS_PROVIDER, forwarder);
			}
		}
		gpsEnabled = enable;
	}

	public void removeUpdates(AMapLocationListener listener) {
		Forwarder forwarder = forwarders.remove(listener);
		if (forwarder != null) {
			locationManager.removeUpdates(forwarder);
		}
	}

	public void destroy() {
		for (Forwarder forwarder : forwarders.values()) {
			locationManager.removeUpdates(forwarder);
		}
		forwarders.clear();
	}

	private void request(String provider, Forwarder forwarder) {
		try {
			locationManager.requestLocationUpdates(provider, minTime, minDistance, forwarder,
					Looper.getMainLooper());
		} catch (IllegalArgumentException | SecurityException e) {
			// A provider this device lacks, or a permission it refuses, gives no fixes.
		}
	}

	AMapLocation describe(Location location) {
		String street = "";
		String address = "";
		try {
			List<Address> found = geocoder.getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				Address first = found.get(0);
				street = first.getThoroughfare() == null ? "" : first.getThoroughfare();
				address = first.getAddressLine(0) == null ? "" : first.getAddressLine(0);
			}
		} catch (Exception e) {
			// No geocoder answer: the fix goes on without an address.
		}
		return new AMapLocation(location, street, address);
	}

	private class Forwarder implements LocationListener {
		private final AMapLocationListener listener;

		Forwarder(AMapLocationListener listener) {
			this.listener = listener;
		}

		@Override
		public void onLocationChanged(Location location) {
			listener.onLocationChanged(describe(location));
		}
	}
}
