// Stand-in for the Toaster library (com.hjq.toast), which is not served: only what this app calls.
package com.hjq.toast.config;

/** Sees each toast's text first; returning true stops that toast. */
public interface IToastInterceptor {
    boolean intercept(CharSequence text);
}
