package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * Serializable class with no fields or methods.
 */
public class NewsNet1 implements Serializable {
}
