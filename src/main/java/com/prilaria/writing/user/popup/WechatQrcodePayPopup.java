/*
 * Shows a draggable bottom sheet that loads a payment QR code image from a URL and lets the user
 * save that same image to the device. The static show method is the entry point: it builds the
 * popup with a dismiss callback. XPopup then calls getImplLayoutId to inflate the layout and
 * onCreate to bind and fill the views.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.prilaria.writing.R;
import com.prilaria.writing.manager.GlideManager;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;

public class WechatQrcodePayPopup extends BottomPopupView {
    /**
     * Image URL used both to display the code and to save it; set once in the constructor.
     */
    private String mQrcodeUrl;
    private Unbinder mUnbinder;

    public WechatQrcodePayPopup(Context context, String qrcodeUrl) {
        super(context);
        this.mQrcodeUrl = qrcodeUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // onDestroy unbinds through this field, so it relies on onCreate having run first.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    private void initView() {
        View rootView = findViewById(R.id.root);
        // Passes radii 30, 30, 0, 0, so the first two corners are rounded (radius 30) and the last
        // two are square.
        rootView.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30f, 30f, 0, 0));
        AppCompatImageView iconIv = rootView.findViewById(R.id.icon);
        Glide.with(getContext()).load(mQrcodeUrl).into(iconIv);
        ShapeButton saveBtn = rootView.findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(v -> GlideManager.getInstance().saveImgToLocal(getContext(), mQrcodeUrl));
    }

    public static void show(Context context, String qrcodeUrl, Runnable dismissRunnable) {
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                // The dismiss action is optional; a null runnable is skipped.
                if (dismissRunnable != null) dismissRunnable.run();
            }
        })
                .enableDrag(true)
                .asCustom(new WechatQrcodePayPopup(context, qrcodeUrl))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wechat_qrcode_pay;
    }

}
