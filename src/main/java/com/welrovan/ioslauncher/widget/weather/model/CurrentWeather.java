package com.welrovan.ioslauncher.widget.weather.model;

/**
 * Current conditions for one place: the parsed conditions, the service's location key and the
 * coordinates they were asked for. cityName stays null until a Geocoder lookup fills it.
 */
public class CurrentWeather {
    public CurrentConditionModel model;
    public String locationKey;
    public double latitude;
    public double longitude;
    public String cityName;
}
