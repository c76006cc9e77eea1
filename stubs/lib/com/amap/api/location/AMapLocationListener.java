/*
 * Stand-in for the AMap location SDK (not served here, and its service cannot be reached): only the
 * members this app calls. Told each location fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
