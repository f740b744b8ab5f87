// Stand-in for the AMap map SDK (not served; its map is a native renderer): what a circle is made of.
package com.amap.api.maps.model;

public class CircleOptions {
	LatLng center;
	double radius;
	int strokeColor;
	float strokeWidth;

	public CircleOptions center(LatLng center) {
		this.center = center;
		return this;
	}

	public CircleOptions radius(double radius) {
		this.radius = radius;
		return this;
	}

	public CircleOptions strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public CircleOptions strokeWidth(float width) {
		strokeWidth = width;
		return this;
	}
}
