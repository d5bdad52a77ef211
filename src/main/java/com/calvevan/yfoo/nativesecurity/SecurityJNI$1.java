/*
 * A dialog click listener whose whole response lives in native code. It holds no state of its own
 * on the Java side.
 */
package com.calvevan.yfoo.nativesecurity;

import android.content.DialogInterface;

import com.nmmedit.protect.NativeUtil;

final class SecurityJNI$1 implements DialogInterface.OnClickListener {
    static { NativeUtil.classes3Init0(36); }

    @Override
    public native void onClick(DialogInterface dialogInterface, int i);
}
