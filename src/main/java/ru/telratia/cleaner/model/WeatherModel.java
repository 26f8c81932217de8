package ru.telratia.cleaner.model;

import java.util.List;

/**
 * Weather answer read with Gson: the icon of the first weather entry and the temperature.
 */
public class WeatherModel {
    public List<Weather> weather;
    public Main main;

    public static class Weather {
        public String icon;
    }

    public static class Main {
        public double temp;
    }
}
