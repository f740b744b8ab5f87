// Stand-in for the AMap map SDK (not served; its map is a native renderer): the map's control settings.
package com.amap.api.maps;

public class UiSettings {
	private boolean myLocationButtonEnabled;

	public void setMyLocationButtonEnabled(boolean enabled) {
		// Only stored here; AMap shows or hides the button.
		myLocationButtonEnabled = enabled;
	}
}
