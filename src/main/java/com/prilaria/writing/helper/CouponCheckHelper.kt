/*
 * Fetches the user's coupons and opens a coupon popup on the top activity when some unactivated
 * coupon has not yet been recorded locally. check filters and sorts the list, asks isShowObtain
 * whether any coupon id is missing from the ObtainedCouponSucceedModel table, and shows the first
 * coupon's amount and unit. On dismiss, saveObtained records every coupon in the list, so the same
 * set no longer opens the popup on later checks.
 */
package com.prilaria.writing.helper

import com.blankj.utilcode.util.ActivityUtils
import com.prilaria.utils.RxPlugin
import com.prilaria.writing.model.ObtainedCouponSucceedModel
import com.prilaria.writing.ui.popup.ObtainedCouponPopup
import com.prilaria.writing.ui.popup.ObtainedCouponSucceedPopup
import com.prilaria.writing.user.entity.CouponEntity
import com.prilaria.writing.user.helper.CouponHelper
import com.prilaria.writing.user.http.HttpClient
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import org.litepal.LitePal

import timber.log.Timber

object CouponCheckHelper {
    /**
     * Kept while it is shown so repeated checks do not open a second popup. It is dropped on
     * dismiss, so a later check builds a new one for its own coupons and screen.
     */
    private var obtainedCouponPopup: ObtainedCouponPopup? = null

    fun check() {
      RxPlugin.fromNewToMainThread<Any>()
        Timber.d("check exec")
        HttpClient.getApi().coupons
            .compose(RxPlugin.fromNewToMainThread())
            .subscribe({
                try {
                    val list = ArrayList<CouponEntity>()
                    // Only coupons whose actived field is "0" are considered.
                    for (item in it.data as List<CouponEntity>) {
                        // 未激活的优惠劵
                        if (item.actived == "0") {
                            list.add(item)
                        }
                    }
                    Timber.d("getCoupons %s", GsonFactoryHelper.getGson().toJson(list))
                    // The popup shows list[0], so the order this sort produces decides which
                    // coupon is offered.
                    CouponHelper.sort(list, false)
                    Timber.d("getCoupons sort %s", GsonFactoryHelper.getGson().toJson(list))

                    if (list.size > 0) {
                        // 所有优惠券均已领取过
                        if (!isShowObtain(list)) {
                            Timber.d("getCoupons 已经领取过优惠券")
                            return@subscribe
                        }

                        // With no top activity nothing is shown and nothing is recorded, so the
                        // next check tries again.
                        val currentActivity = ActivityUtils.getTopActivity()
                        if (null != currentActivity) {
                            val item = list[0]
                            Timber.d("item $item")

                            // 获取优惠价格文字
                            var number: String = ""
                            var unit: String = ""
                            // Type "0" shows a discount text with unit 折, and type "1" shows
                            // priceNumber as given with unit 元. Any other type leaves both strings
                            // empty.
                            if (item.type == "0") {
                                unit = "折"

                                number = CouponHelper.getDiscountText(
                                    item.priceNumber.toDouble(),
                                    false
                                )
                            } else if (item.type == "1") {
                                unit = "元"
                                number = item.priceNumber
                            }

                            if (null == obtainedCouponPopup) {
                                obtainedCouponPopup = ObtainedCouponPopup.show(
                                    currentActivity,
                                    number,
                                    unit,
                                    object : SimpleCallback() {
                                        override fun onDismiss(popupView: BasePopupView?) {
                                            super.onDismiss(popupView)
                                            obtainedCouponPopup = null
                                            // Every coupon in the filtered list is recorded, not
                                            // only the one displayed.
                                            saveObtained(list)
                                        }
                                    },
                                    {
                                        // This last argument opens the success popup with the same
                                        // number and unit.
                                        ObtainedCouponSucceedPopup.show(currentActivity, number, unit)
                                    })
                            } else {
                                // A kept popup that is no longer showing is reused with the new
                                // amount. One that is already on screen is left as it is.
                                if (!obtainedCouponPopup!!.isShow) {
                                    obtainedCouponPopup!!.setNumber(number)
                                    obtainedCouponPopup!!.setUnit(unit)
                                    obtainedCouponPopup!!.show()
                                }
                            }
                        }
                    }


                } catch (ignore: java.lang.Exception) {
                    ignore.printStackTrace()
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Returns true when at least one coupon id has no ObtainedCouponSucceedModel row. A database
     * error returns false, which suppresses the popup.
     */
    private fun isShowObtain(couponList: List<CouponEntity>): Boolean {
        try {
            var isShow: Boolean = false
            for (item in couponList) {
                val isExist =
                    LitePal.isExist(ObtainedCouponSucceedModel::class.java, "couponId = ?", item.couponId)
                if (!isExist) {
                    isShow = true
                }
            }

            return isShow
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            return false
        }
    }

    /**
     * Each coupon is checked and saved separately, so one failure does not stop the rest. Ids that
     * already exist are skipped, which avoids duplicate rows.
     */
    private fun saveObtained(couponList: List<CouponEntity>) {
        for (item in couponList) {
            try {
                val isExist =
                    LitePal.isExist(ObtainedCouponSucceedModel::class.java, "couponId = ?", item.couponId)
                if (!isExist) {
                    ObtainedCouponSucceedModel(item.couponId).save()
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

}
