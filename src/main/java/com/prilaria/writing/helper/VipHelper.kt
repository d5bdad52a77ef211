/*
 * Shows one of two modal prompts through XPopup. Because dismissOnTouchOutside is false, a tap
 * outside does nothing, and the user has to press cancel or confirm. Each popup binds its own
 * layout in onCreate, sets the button texts and puts the user's current VIP name into its useCount
 * view through currentIdentity. The chat prompt builds its message from the model's aliasName. The
 * other prompt shows whatever message and confirm text the caller passed in.
 */
package com.prilaria.writing.helper

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.prilaria.writing.R
import com.prilaria.writing.chat.ChatModelEnum
import com.prilaria.writing.databinding.PopupVipOpenTipsChatBinding
import com.prilaria.writing.databinding.PopupVipOpenTipsOtherBinding
import com.prilaria.writing.user.Vip
import com.prilaria.writing.user.helper.UserHelper

/**
 * The open-VIP prompts shown when a use limit is reached. Cancel closes the prompt; confirm closes
 * it and opens the VIP purchase screen (login first when logged out).
 */
object VipHelper {

    /**
     * After the chat server answered that no uses of the model are left.
     */
    @JvmStatic
    fun showOpenVipPopupByChat(context: Context, chatModelEnum: ChatModelEnum) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(OpenVipChatPopup(context, chatModelEnum))
            .show()
    }

    /**
     * After a local use limit was reached; message says which.
     */
    @JvmStatic
    fun showOpenVipPopupByOther(context: Context, message: String, confirmText: String) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(OpenVipOtherPopup(context, message, confirmText))
            .show()
    }

    /**
     * Runs each time a popup is created, so the prompt shows the VIP name held when it opens
     * rather than when the class loaded.
     */
    private fun currentIdentity(): String = "当前身份：${UserHelper.getVipName()}"

    /**
     * These views take extra constructor arguments, so they cannot be inflated from XML. They are
     * only built in code by the two show methods, and the lint check is suppressed for that
     * reason.
     */
    @SuppressLint("ViewConstructor")
    private class OpenVipChatPopup(context: Context, private val chatModelEnum: ChatModelEnum) :
        CenterPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.popup_vip_open_tips_chat

        override fun onCreate() {
            super.onCreate()
            // Binds the content view that XPopup inflated from getImplLayoutId; it runs after
            // super.onCreate so the popup's own setup comes first.
            val binding = PopupVipOpenTipsChatBinding.bind(popupImplView)
            // The model's aliasName leads the message, so each chat model gets a prompt that names
            // it.
            binding.text.text = "${chatModelEnum.aliasName}的可用次数已用完，开通会员后可继续使用。"
            binding.useCount.text = currentIdentity()
            binding.cancel.text = "取消"
            binding.confirm.text = "开通会员"
            binding.cancel.setOnClickListener { dismiss() }
            binding.confirm.setOnClickListener {
                // Dismissing before Vip.to means the prompt is already closing when the purchase
                // or login screen opens on top.
                dismiss()
                Vip.to(context)
            }
        }
    }

    @SuppressLint("ViewConstructor")
    private class OpenVipOtherPopup(
        context: Context,
        private val message: String,
        private val confirmText: String
    ) : CenterPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.popup_vip_open_tips_other

        override fun onCreate() {
            super.onCreate()
            val binding = PopupVipOpenTipsOtherBinding.bind(popupImplView)
            // Message and confirm label both come from the caller, so one layout serves every
            // local limit with its own wording.
            binding.content.text = message
            binding.useCount.text = currentIdentity()
            binding.cancel.text = "取消"
            binding.confirm.text = confirmText
            binding.cancel.setOnClickListener { dismiss() }
            binding.confirm.setOnClickListener {
                dismiss()
                Vip.to(context)
            }
        }
    }
}
