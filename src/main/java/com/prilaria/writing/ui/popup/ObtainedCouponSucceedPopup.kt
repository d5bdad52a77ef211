/*
 * Shows a full-screen success dialog for an obtained coupon with its number and unit; the close
 * button, image3 and back press all just dismiss it. After layout, it positions text1 and image2
 * from measured view heights, which are unknown until the views are laid out.
 */
package com.prilaria.writing.ui.popup

import android.content.Context
import android.view.ViewGroup
import com.prilaria.writing.R
import com.prilaria.writing.databinding.PopupObtainedCouponSucceedBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView

class ObtainedCouponSucceedPopup(context: Context, val number:String, val unit: String): FullScreenPopupView(context) {

    companion object{
        @JvmStatic
        fun show(context: Context, number:String, unit: String) {
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(ObtainedCouponSucceedPopup(context,number, unit)).show()
        }
    }

    private lateinit var binding: PopupObtainedCouponSucceedBinding

    override fun onCreate() {
        super.onCreate()

        binding = PopupObtainedCouponSucceedBinding.bind(popupImplView)

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.image3.setOnClickListener {
            dismiss()
        }

        // post runs after layout, when height is known; for example, an image 250 px tall gives
        // text1 a top margin of 100.
        binding.image.post {
            val margin = binding.image.height/2.5
            val lp = binding.text1.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = margin.toInt()
            binding.text1.layoutParams = lp
        }
        binding.image2.post {
            val lp = binding.image2.layoutParams as ViewGroup.MarginLayoutParams
            // A negative margin of half its height pulls image2 up over the view above; a height
            // of 80 gives -40.
            lp.topMargin = -(binding.image2.height /2)
            binding.image2.layoutParams = lp
        }
        binding.number.text = number
        binding.unit.text = unit
    }


    override fun getImplLayoutId() = R.layout.popup_obtained_coupon_succeed

}
