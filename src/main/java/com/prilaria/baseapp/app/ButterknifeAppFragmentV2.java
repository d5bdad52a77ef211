/*
 * Binds ButterKnife fields to the fragment's view once the parent has created it, and releases
 * them when the view is destroyed, clearing the view references.
 */
package com.prilaria.baseapp.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ButterknifeAppFragmentV2<A extends AppActivity> extends AppFragmentV2<AppActivity> {

    private Unbinder mUnbinder;

    @Override
    protected void onCreateViewListener(View view) {
        super.onCreateViewListener(view);

        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void onDestroyViewListener() {
        super.onDestroyViewListener();
        // Relies on onCreateViewListener having run for this view, since mUnbinder is assigned
        // only there.
        mUnbinder.unbind();
    }
}
