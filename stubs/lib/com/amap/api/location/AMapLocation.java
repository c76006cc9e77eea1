/*
 * Stand-in for the AMap location SDK (not served here, and its service cannot be reached): only the
 * members this app calls. A location (latitude, longitude and accuracy come from
 * android.location.Location) with the address parts AMap resolves; error code 0 means a good fix.
 * Nothing here produces one: the app never starts its location client.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /**
     * Nothing here sets these fields, so any instance reports error code 0 with type 0 and null
     * address parts. AMap's own class has setters and fills them from a fix.
     */
    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;
    private String aoiName;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return aoiName;
    }

}
