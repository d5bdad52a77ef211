package com.calvevan.yfoo.advertising.theme;

/**
 * Holds the listener type that Pusher.setOnActionListener takes.
 */
public class Coder {

    public interface OnActionListener {
    }
}
