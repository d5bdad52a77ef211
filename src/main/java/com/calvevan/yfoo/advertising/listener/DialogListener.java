package com.calvevan.yfoo.advertising.listener;

/**
 * Listener of the advert dialogs that Pusher shows; Pusher keeps it and hands it to its native part.
 */
public interface DialogListener {
}
