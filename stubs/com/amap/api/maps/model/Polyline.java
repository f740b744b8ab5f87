// Stand-in for the AMap map SDK (not served; its map is a native renderer): a line on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
	private final PolylineOptions options;
	private float width;

	public Polyline(PolylineOptions options) {
		this.options = options;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public List<LatLng> getPoints() {
		return options.points;
	}
}
