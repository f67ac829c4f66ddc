package com.welrovan.ioslauncher.widget.weather.model;

/**
 * The weather service's location for a pair of coordinates; key names it in later requests.
 */
public class LocationModel {
    public String key;
}
