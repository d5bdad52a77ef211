package com.calvevan.yfoo.advertising;

import com.nmmedit.protect.NativeUtil;

/**
 * Runnable carrying its outer Pusher and an integer ad id for its native run. Loading the class
 * first calls NativeUtil.classes3Init0.
 */
class Pusher$3 implements Runnable {
    final Pusher this$0;
    final int val$ad_id;

    static {
        NativeUtil.classes3Init0(58);
    }

    Pusher$3(Pusher pusher, int adId) {
        this$0 = pusher;
        val$ad_id = adId;
    }

    public native void run();
}
