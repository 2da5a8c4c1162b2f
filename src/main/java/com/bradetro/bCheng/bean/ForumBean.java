package com.bradetro.bCheng.bean;

import java.io.Serializable;

/**
 * 沸点Bean
 */
public class ForumBean implements Serializable {
}
