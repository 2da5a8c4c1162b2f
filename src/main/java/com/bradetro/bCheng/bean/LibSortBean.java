package com.bradetro.bCheng.bean;

/**
 * 书库分类
 */
public class LibSortBean extends TypeData {
}
