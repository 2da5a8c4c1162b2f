// Stand-in for AMap LocalWeatherForecastResult: a type only; the stand-in answers no forecast.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
