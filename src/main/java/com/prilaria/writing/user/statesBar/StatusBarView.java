/*
 * A plain View with the two standard constructors, so it can be inflated from XML or created in
 * code.
 */
package com.prilaria.writing.user.statesBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
