// Stand-in for the AMap map SDK (not served; its map is a native renderer): a circle on the map.
package com.amap.api.maps.model;

public class Circle {
	private final CircleOptions options;

	public Circle(CircleOptions options) {
		this.options = options;
	}

	public LatLng getCenter() {
		return options.center;
	}

	public double getRadius() {
		return options.radius;
	}
}
