// Stand-in for the AMap map SDK (not served; its map is a native renderer): the map keeps its markers, circles, lines and
// camera, and while my-location is enabled it takes fixes from its LocationSource.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements LocationSource.OnLocationChangedListener {
	private final List<Marker> markers = new ArrayList<>();
	private final List<Circle> circles = new ArrayList<>();
	private final List<Polyline> polylines = new ArrayList<>();
	private final UiSettings uiSettings = new UiSettings();
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private LatLng cameraTarget;
	private Location myLocation;

	public void moveCamera(CameraUpdate update) {
		// Only the target is kept and the zoom is dropped, unlike AMap, which also moves the
		// camera to that zoom.
		cameraTarget = update.target;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public Circle addCircle(CircleOptions options) {
		Circle circle = new Circle(options);
		circles.add(circle);
		return circle;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(options);
		polylines.add(polyline);
		return polyline;
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	public void setMyLocationEnabled(boolean enabled) {
		if (locationSource != null && enabled != myLocationEnabled) {
			if (enabled) {
				locationSource.activate(this);
			} else {
				locationSource.deactivate();
			}
		}
		myLocationEnabled = enabled;
	}

	@Override
	public void onLocationChanged(Location location) {
		// The fix is only stored, unlike AMap, which also draws it on the map.
		myLocation = location;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public List<Circle> getCircles() {
		return circles;
	}

	public List<Polyline> getPolylines() {
		return polylines;
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	public Location getMyLocation() {
		return myLocation;
	}
}
