/*
 * Declares an empty class with no fields or methods.
 */
package com.bradetro.bCheng.manager;

public class TokenManger {
}
