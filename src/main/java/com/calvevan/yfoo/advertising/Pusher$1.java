package com.calvevan.yfoo.advertising;

import com.nmmedit.protect.NativeUtil;

/**
 * Runnable bound to an outer Pusher. Its run body is native, and loading the class first calls
 * NativeUtil.classes3Init0.
 */
class Pusher$1 implements Runnable {
    final Pusher this$0;

    static {
        NativeUtil.classes3Init0(62);
    }

    Pusher$1(Pusher pusher) {
        this$0 = pusher;
    }

    public native void run();
}
