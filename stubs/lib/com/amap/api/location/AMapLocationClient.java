/*
 * Stand-in for the AMap location SDK (not served here, and its service cannot be reached): only the
 * members this app calls. The app only declares a field of this type and never starts locating.
 */
package com.amap.api.location;

public class AMapLocationClient {
}
