/*
 * Declares an empty news info type with no fields or methods.
 */
package com.bradetro.bCheng.bean;

public class NewsInfoBean {
}
