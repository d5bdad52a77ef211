/*
 * Connects ActivateCodePopup to its layout: the constructor looks up the root and code-entry views
 * and routes clicks on the active button to target.active(), and unbind clears them again.
 * findRequiredView throws if an id is missing, so the layout must contain root, activeCodeEdit and
 * active.
 */
package com.prilaria.writing.user.popup;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.writing.R;

public class ActivateCodePopup_ViewBinding implements Unbinder {
    private ActivateCodePopup target;

    private View activeView;

    public ActivateCodePopup_ViewBinding(ActivateCodePopup target) {
        // The popup is itself a View, so it also serves as the source for the lookups.
        this(target, target);
    }

    public ActivateCodePopup_ViewBinding(final ActivateCodePopup target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.activeCodeEdit = Utils.findRequiredViewAsType(source, R.id.activeCodeEdit, "field 'activeCodeEdit'", AppCompatEditText.class);

        activeView = Utils.findRequiredView(source, R.id.active, "method 'active'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run active() twice.
        activeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.active();
            }
        });
    }

    @Override
    public void unbind() {
        ActivateCodePopup target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.activeCodeEdit = null;

        activeView.setOnClickListener(null);
        activeView = null;
    }
}
