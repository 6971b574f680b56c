package com.talverel.pingtools.bc;

/**
 * One reply of ip-api's JSON service, filled by Gson. A failed lookup has status "fail" and
 * leaves the place fields null (lat and lon 0).
 */
public class Location {

    /**
     * Gson fills fields by name, so each name must match its JSON key; a renamed field stays null.
     */
    private String status;
    private String country;
    private String countryCode;
    private String region;
    private String regionName;
    private String city;
    private String zip;
    /**
     * Primitives stay 0 when the key is missing, so 0,0 alone cannot tell a failed lookup from a
     * real place.
     */
    private double lat;
    private double lon;
    private String timezone;
    private String isp;
    private String org;
    private String as;
    private String query;

    public String getStatus() {
        return status;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getIsp() {
        return isp;
    }

    public String getOrg() {
        return org;
    }

    public String getAs() {
        return as;
    }

    public String getQuery() {
        return query;
    }
}
