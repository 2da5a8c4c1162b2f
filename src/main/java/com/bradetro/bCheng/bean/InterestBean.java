package com.bradetro.bCheng.bean;

/**
 * Adds nothing to TypeData and carries the same type, data and extraData fields under its own
 * class.
 */
public class InterestBean extends TypeData {
}
