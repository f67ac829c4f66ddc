package com.welrovan.ioslauncher.widget.weather.model;

/**
 * Current conditions as the weather service sends them, in metric units: temperatures in °C,
 * wind in km/h, visibility in km, pressure in hPa, precipitation in mm.
 */
public class CurrentConditionModel {
    public double temperature;
    public int weatherIcon;
    public String weatherText;
    public double temperatureSummaryMin;
    public double temperatureSummaryMax;
    public double realFeelTemperature;
    public int humidity;
    public double dewPoint;
    public double windSpeed;
    // Degrees; null when the service reports no direction (calm).
    public Double windDirection;
    public double visibility;
    public int UVIndex;
    public String UVIndexText;
    public double pressure;
    public double precipitation;
}
