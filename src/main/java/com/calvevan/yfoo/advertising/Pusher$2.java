package com.calvevan.yfoo.advertising;

import com.nmmedit.protect.NativeUtil;

/**
 * Runnable carrying its outer Pusher and an event name for its native run. Loading the class first
 * calls NativeUtil.classes3Init0.
 */
class Pusher$2 implements Runnable {
    final Pusher this$0;
    final String val$eventName;

    static {
        NativeUtil.classes3Init0(60);
    }

    Pusher$2(Pusher pusher, String eventName) {
        this$0 = pusher;
        val$eventName = eventName;
    }

    public native void run();
}
