/*
 * Shows a full-screen coupon-received dialog through XPopup and returns the live instance, so the
 * caller can change the amount later with setNumber and setUnit. The close button only dismisses
 * it. Tapping the image dismisses it and then runs okRunnable. Back press closes it, but a touch
 * outside does not.
 */
package com.prilaria.writing.ui.popup

import android.content.Context
import com.prilaria.writing.R
import com.prilaria.writing.databinding.PopupObtainedCouponBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class ObtainedCouponPopup(context: Context, val number:String, val unit: String, val okRunnable: Runnable): FullScreenPopupView(context) {

    companion object{
        /**
         * Set true in onShow and false in onDismiss; because it lives in the companion, every
         * instance shares this one flag.
         */
        private var show = false
        @JvmStatic
        @Synchronized
        fun show(context: Context, number:String, unit:String, xPopupCallback: XPopupCallback, okRunnable: Runnable): ObtainedCouponPopup {
            return XPopup.Builder(context)
                .setPopupCallback(xPopupCallback)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(ObtainedCouponPopup(context,number, unit, okRunnable)).show() as ObtainedCouponPopup
        }
    }

    private lateinit var binding: PopupObtainedCouponBinding

    override fun onCreate() {
        super.onCreate()

        // The binding exists only from here on, so a call to setNumber or setUnit before onCreate
        // hits the uninitialized lateinit field and ends in its catch block.
        binding = PopupObtainedCouponBinding.bind(popupImplView)

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.image.setOnClickListener {
            dismiss()
            okRunnable.run()
        }

        binding.number.text = number
        binding.unit.text = unit
    }

    fun setNumber(number: String){
        try {
            binding.number.text = number
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun setUnit(unit: String){
        try {
            binding.unit.text = unit
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShow() {
        super.onShow()
        show = true
    }

    override fun onDismiss() {
        super.onDismiss()
        show = false
    }

    override fun getImplLayoutId() = R.layout.popup_obtained_coupon

}
