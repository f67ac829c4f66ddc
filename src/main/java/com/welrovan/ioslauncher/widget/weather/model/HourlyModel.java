package com.welrovan.ioslauncher.widget.weather.model;

/**
 * One hour of forecast. dateTime is "yyyy-MM-dd'T'HH:mm:ssZ", temperature is in °C.
 */
public class HourlyModel {
    public String dateTime;
    public double temperature;
    public int weatherIcon;
}
