/*
 * Bottom sheet that offers a paid upgrade and reports the user's choice through two optional
 * Runnables passed at construction. initView wires three controls: two lead to close and one leads
 * to pay. Both paths dismiss the sheet first and then run their Runnable, which is skipped when
 * null.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.widget.RelativeLayout;

import com.prilaria.writing.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class TipsOpenVipPopup extends BottomPopupView {

    Runnable payRunnable;
    Runnable closeRunnable;
    RelativeLayout rtl;

    public TipsOpenVipPopup(Context context, Runnable payRunnable, Runnable closeRunnable) {
        super(context);
        this.payRunnable = payRunnable;
        this.closeRunnable = closeRunnable;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tips_open_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        rtl = findViewById(R.id.rtl);
        // All four corner radii are 30, whereas the other sheets in this package set the last two
        // to 0.
        rtl.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 30, 30));
        findViewById(R.id.dismiss).setOnClickListener(view -> {
            close();
        });
        findViewById(R.id.close).setOnClickListener(view -> {
            close();
        });
        findViewById(R.id.pay).setOnClickListener(view -> {
            pay();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With a null closeRunnable, closing only dismisses the sheet; pay follows the same pattern.
     */
    public void close() {
        dismiss();
        if (closeRunnable != null) {
            closeRunnable.run();
        }
    }

    public void pay() {
        dismiss();
        if (payRunnable != null) {
            payRunnable.run();
        }
    }
}
