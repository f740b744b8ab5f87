// Stand-in for the AMap map SDK (not served; its map is a native renderer): makes marker icons.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
