// Stand-in for the AMap map SDK (not served; its map is a native renderer): a marker icon, by drawable resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
