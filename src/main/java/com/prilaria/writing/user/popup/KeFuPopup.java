/*
 * Bottom sheet listing support contact channels. Two buttons copy a configured account and a
 * feedback address to the clipboard, and two image views load QR code pictures from configured
 * URLs. Tapping either QR code area asks GlideManager to save the image at that same URL locally.
 * All wiring happens once in onCreate, after the base class has inflated the layout named by
 * getImplLayoutId, so the views can be looked up there.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.prilaria.utils.ClipboardUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.helper.PermissionsHelper;
import com.prilaria.writing.manager.GlideManager;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KeFuPopup extends BottomPopupView {

    public KeFuPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The first two corner radii are 60 here, larger than the 30 used by the other sheets in
        // this package.
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 60, 60, 0, 0));

        findViewById(R.id.btn1).setOnClickListener((view -> {
            // The value is copied before the toast, and the toast repeats it so the user can see
            // what landed on the clipboard.
            ClipboardUtils.copyText(getContext(), ServerConfig.KEFU_QQ);
            ToastUtils.show("QQ账号:" + ServerConfig.KEFU_QQ + ",复制成功打开qq添加qq客服");
        }));

        findViewById(R.id.btn2).setOnClickListener((view -> {
            ClipboardUtils.copyText(getContext(), ServerConfig.FEEDBACK_EMAIL);
            ToastUtils.show("复制成功");
        }));
        //微信群二维码
        Glide.with(getContext()).load(ServerConfig.WECHAT_GROUP_URL).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into((ImageView) findViewById(R.id.image1));
        //微信客服二维码
        Glide.with(getContext()).load(ServerConfig.WECHAT_SERVICE_URL).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into((ImageView) findViewById(R.id.image2));

        // The same URL that image1 displays is handed to GlideManager, so saving does not depend
        // on the ImageView or on whether its preview finished loading.
        findViewById(R.id.qrcodeLayout1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideManager.getInstance().saveImgToLocal(getContext(), ServerConfig.WECHAT_GROUP_URL);
            }
        });
        findViewById(R.id.qrcodeLayout2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideManager.getInstance().saveImgToLocal(getContext(), ServerConfig.WECHAT_SERVICE_URL);
            }
        });
    }


    private void saveDrawable(int resId) {
        if (!PermissionsHelper.checkStorage(getContext())) {
            ToastUtils.show("没有存储权限，请授予存储权限");
            PermissionsHelper.requestStorage(getContext());
            return;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String fileName = "QRCode-" + df.format(new Date()) + ".png";

        String filePath = LocalConfig.QRCODE_SAVE_PATH + fileName;
        File saveFile = new File(filePath);
        if (!ImageUtils.save(ConvertUtils.drawable2Bitmap(getContext().getDrawable(resId)), saveFile, Bitmap.CompressFormat.PNG)) {
            ToastUtils.show("二维码保存失败，请重试");
        }
    }

    /**
     * The base class inflates this layout before onCreate runs, which is why onCreate can look up
     * every view by id.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_kefu;
    }
}
