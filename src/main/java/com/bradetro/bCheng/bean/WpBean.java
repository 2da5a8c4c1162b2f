/*
 * A Serializable shell whose only member is the empty nested Serializable class InfoBean.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class WpBean implements Serializable {
    public static class InfoBean implements Serializable {
    }
}
