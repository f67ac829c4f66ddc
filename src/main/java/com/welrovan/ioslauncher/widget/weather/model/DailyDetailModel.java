package com.welrovan.ioslauncher.widget.weather.model;

/**
 * One day of forecast. date, sunRise and sunSet are "yyyy-MM-dd'T'HH:mm:ssZ", temperatures in °C,
 * dayCloudCover in percent.
 */
public class DailyDetailModel {
    public String date;
    public double temperatureMin;
    public double temperatureMax;
    public int dayIcon;
    public int dayCloudCover;
    public String sunRise;
    public String sunSet;
}
