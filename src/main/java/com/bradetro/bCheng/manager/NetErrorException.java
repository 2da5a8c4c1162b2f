package com.bradetro.bCheng.manager;

/**
 * A failed network call (transport error or a reply whose result is not 200), handed to callbacks.
 */
public class NetErrorException extends Exception {

    public NetErrorException(String message) {
        super(message);
    }
}
