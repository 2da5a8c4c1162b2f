/*
 * An empty Serializable class with no fields or methods of its own.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class WeatherBean implements Serializable {
}
