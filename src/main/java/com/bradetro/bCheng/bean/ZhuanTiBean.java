/*
 * Empty Serializable type declaring no fields or methods.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class ZhuanTiBean implements Serializable {
}
