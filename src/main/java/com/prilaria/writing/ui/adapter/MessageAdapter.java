/*
 * Holds message models of several kinds in one RecyclerView, using each model's own item-type
 * number as its view type. It also keeps display flags and a listener that row bindings can read.
 * Two callback interfaces are declared here: OnEventListener for taps on send, retry, model choice
 * and similar controls, and OnAdapterListener for changes in the multi-select count. The flags are
 * plain fields with getters and setters; inside this class they are only stored and returned.
 */
package com.prilaria.writing.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.prilaria.writing.chat.ChatModelEnum;
import com.prilaria.writing.model.message.BaseMessageModel;

import java.util.List;

import timber.log.Timber;

public class MessageAdapter extends BaseProviderMultiAdapter<BaseMessageModel> {
    private OnAdapterListener onAdapterListener;
    /**
     * Starts false, as does onClickAction below; both change only through their setters.
     */
    private boolean onLongClickCheck;
    private boolean onClickAction;
    private boolean isShowTriggerModel = false;//是否显示模型选择
    private boolean isCheck = false;//是否开启多选模式
    /**
     * The poster and history actions start shown, while the again action below starts hidden.
     */
    private boolean isShowActionByPoster = true;
    private boolean isShowActionByHistory = true;
    private boolean isShowActionByAgain = false;

    public MessageAdapter(OnEventListener onEventListener) {
    }

    public boolean isShowActionByAgain() {
        return isShowActionByAgain;
    }

    public void setShowActionByAgain(boolean showActionByAgain) {
        isShowActionByAgain = showActionByAgain;
    }

    public boolean isShowTriggerModel() {
        return isShowTriggerModel;
    }

    public void setShowTriggerModel(boolean showTriggerModel) {
        isShowTriggerModel = showTriggerModel;
    }

    public boolean isShowActionByPoster() {
        return isShowActionByPoster;
    }

    public void setShowActionByPoster(boolean showActionByPoster) {
        isShowActionByPoster = showActionByPoster;
    }

    public boolean isShowActionByHistory() {
        return isShowActionByHistory;
    }

    public void setShowActionByHistory(boolean showActionByHistory) {
        isShowActionByHistory = showActionByHistory;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isOnLongClickCheck() {
        return onLongClickCheck;
    }

    public void setOnLongClickCheck(boolean onLongClickCheck) {
        this.onLongClickCheck = onLongClickCheck;
    }

    public boolean isOnClickAction() {
        return onClickAction;
    }

    public void setOnClickAction(boolean onClickAction) {
        this.onClickAction = onClickAction;
    }

    public OnAdapterListener getOnAdapterListener() {
        return onAdapterListener;
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.onAdapterListener = onAdapterListener;
    }

    /**
     * 使用item的getItemType()作为唯一标识
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseMessageModel> data, int position) {
        // The model sets its own view type, so each model kind needs a registered provider whose
        // getItemViewType returns that same number.
        return data.get(position).getItemType();
    }

    /**
     * Eight methods must be implemented. The last three have defaults: two only write a debug log
     * and one does nothing.
     */
    public interface OnEventListener {
        void onSendClick(String text);

        void onRetryClick(String text);

        void onAgainClick(String text);

        void onFeedbackClick(String text);

        void onFunctionClick(String text);

        void onTriggerModelClick(ChatModelEnum chatModel);

        void onRefreshDescriptionImage();

        void onMoreClick();

        default void onVoiceClick(String text) {
            Timber.d("onVoiceClick text=%s", text);
        }

        default void showSelectModelClick() {
            Timber.d("showSelectModelClick exec");
        }

        default void onItemViewClick(int position, int viewId) {
        }
    }

    /**
     * Its only method has an empty default, so an implementer overrides it only if it cares about
     * check changes.
     */
    public interface OnAdapterListener {
        default void onItemChecked(int checkedCount, boolean isChecked) {

        }
    }
}
