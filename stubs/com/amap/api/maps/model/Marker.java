// Stand-in for the AMap map SDK (not served; its map is a native renderer): a marker on the map.
package com.amap.api.maps.model;

public class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}
}
