package com.bradetro.bCheng.manager;

/**
 * Push-message manager; WelcomeActivity only declares a field of this type.
 */
public class MQTTManager {
}
