/*
 * Has the same HTTP-listener behaviour as AppFragment, with the host activity's dialog shown and
 * hidden around each request. It also adds a loading popup that the fragment owns and callers
 * drive directly through showLoadingDialog and dismissLoadingDialog.
 */
package com.prilaria.baseapp.app;

import com.prilaria.baseapp.action.ToastAction;
import com.prilaria.baseapp.model.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.belnofen.base.BaseFragmentV2;

import okhttp3.Call;

public abstract class AppFragmentV2<A extends AppActivity> extends BaseFragmentV2<A>
        implements ToastAction, OnHttpListener<Object> {


    /**
     * Created lazily on the first showLoadingDialog call and reused afterwards; it stays null
     * until then.
     */
    LoadingPopupView loadingPopupView=null;
    public void showLoadingDialog(String title){
        if(loadingPopupView==null){
            // requireActivity throws if the fragment is not attached, so showLoadingDialog may
            // only be called while it is attached.
            loadingPopupView= new XPopup.Builder(requireActivity())
                    .asLoading();
        }
        // The title is set on every call, so reusing the popup with new text, for example first
        // "loading" and then "saving", updates the shown message.
        loadingPopupView.setTitle(title);
        loadingPopupView.show();
    }

    public void dismissLoadingDialog(){
        // Does nothing if the popup was never created.
        if(loadingPopupView!=null){
            loadingPopupView.dismiss();
        }
    }

    public boolean isShowDialog() {
        final AppActivity baseActivity = getAttachActivity();
        if (baseActivity == null) return false;
        return baseActivity.isShowDialog();
    }

    public void showDialog() {
        final AppActivity baseActivity = getAttachActivity();
        if (baseActivity == null) return;
        baseActivity.showDialog();
    }

    public void hideDialog() {
        final AppActivity baseActivity = getAttachActivity();
        if (baseActivity == null) return;
        baseActivity.hideDialog();
    }

    /**
     * {@link OnHttpListener}
     */

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object data) {
        if (!(data instanceof HttpData)) return;
        toast(((HttpData<?>) data).getMessage());
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

}
