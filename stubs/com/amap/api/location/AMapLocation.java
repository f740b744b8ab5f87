// Stand-in for the AMap location SDK (not served): an Android Location with the street and address
// that android.location.Geocoder found for it ("" where it found none).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final String street;
	private final String address;

	AMapLocation(Location location, String street, String address) {
		super(location);
		this.street = street;
		this.address = address;
	}

	public String getStreet() {
		return street;
	}

	public String getAddress() {
		return address;
	}

	public AMapException getAMapException() {
		// This stub always gives error code 0, unlike AMap, which reports each fix's own error.
		return new AMapException(0);
	}
}
