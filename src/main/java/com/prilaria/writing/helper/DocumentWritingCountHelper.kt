/*
 * Keeps a per-day count of document-writing uses in the default SPUtils store and blocks further
 * use once the count reaches the limit for the current VIP id. getCount and addCount build the
 * same storage key from the VIP id, the user id for the two VIP tiers and today's yyyy-MM-dd date,
 * so each new day starts from zero simply because the key changes. checkAndShowLimit only reads
 * the count and never increments it, so a caller must call addCount separately for each use it
 * lets through.
 */
package com.prilaria.writing.helper

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.prilaria.writing.user.helper.UserHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 公文写作次数统计帮助类
 * 普通用户按日期统计，年费VIP和永久VIP按用户ID和日期统计；
 * 对外提供 getCount/addCount/checkAndShowLimit。
 */
object DocumentWritingCountHelper {

    // 普通用户存储Key（前缀固定）
    private const val NORMAL_KEY = "DocumentWritingCount"
    // 年费VIP存储Key（前缀固定）
    private const val YEARS_VIP_KEY = "YearsVip_DocumentWritingCount"
    // 永久VIP存储Key（前缀固定）
    private const val FOREVER_VIP_KEY = "ForeverVip_DocumentWritingCount"

    /**
     * 获取当前用户当日使用次数
     * @return 当前用户当日已使用次数
     */
    @JvmStatic
    fun getCount(): Int {
        println("UserHelper.getVipType: ${UserHelper.getVipId()}")
        val vipId = UserHelper.getVipId()
        // Any id other than 216 or 217, not just 0, ends up on the shared normal key, which
        // carries no user id, so every such account on the device shares one daily count.
        if (vipId != 0) {
            // 216：年费VIP，217：永久VIP
            if (vipId != 216) {
                if (vipId != 217) {
                    // The date comes from the device clock in the default time zone, so the count
                    // rolls over at local midnight.
                    val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    // 普通用户：key = NORMAL_KEY + 日期
                    val key = NORMAL_KEY + "_" + currentDate
                    return SPUtils.getInstance().getInt(key, 0)
                } else {
                    val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    // 永久VIP：key = 用户ID + FOREVER_VIP_KEY + 日期
                    val key =  "${UserHelper.getUid()}"+"_"+ FOREVER_VIP_KEY + "_" + currentDate
                    return SPUtils.getInstance().getInt(key, 0)
                }

            } else {
                val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                // 年费VIP：key = 用户ID + YEARS_VIP_KEY + 日期
                val key =  "${UserHelper.getUid()}"+"_"+ YEARS_VIP_KEY + "_" + currentDate
                return SPUtils.getInstance().getInt(key, 0)
            }
        } else {
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // 普通用户：key = NORMAL_KEY + 日期
            val key = NORMAL_KEY + "_" + currentDate
            return SPUtils.getInstance().getInt(key, 0)
        }
    }

    /**
     * 当前用户当日次数+1
     */
    @JvmStatic
    fun addCount() {
        val vipId = UserHelper.getVipId()
        if (vipId != 0) {
            // 216：年费VIP，217：永久VIP
            if (vipId != 216) {
                if (vipId != 217) {
                    val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    // 普通用户：key = NORMAL_KEY + 日期
                    val key = NORMAL_KEY + "_" + currentDate
                    val currentCount = SPUtils.getInstance().getInt(key, 0)
                    // A missing key reads as 0, so the first use of a day stores 1.
                    SPUtils.getInstance().put(key, currentCount + 1)
                } else {
                    val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    // 永久VIP：key = 用户ID + FOREVER_VIP_KEY + 日期
                    val key =  "${UserHelper.getUid()}"+"_"+ FOREVER_VIP_KEY + "_" + currentDate
                    val currentCount = SPUtils.getInstance().getInt(key, 0)
                    SPUtils.getInstance().put(key, currentCount + 1)
                }

            } else {
                val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
                // 年费VIP：key = 用户ID + YEARS_VIP_KEY + 日期
                val key =  "${UserHelper.getUid()}"+"_"+ YEARS_VIP_KEY + "_" + currentDate
                val currentCount = SPUtils.getInstance().getInt(key, 0)
                SPUtils.getInstance().put(key, currentCount + 1)
            }
        } else {
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // 普通用户：key = NORMAL_KEY + 日期
            val key = NORMAL_KEY + "_" + currentDate
            val currentCount = SPUtils.getInstance().getInt(key, 0)
            SPUtils.getInstance().put(key, currentCount + 1)
        }
        // getCount rebuilds the key from the VIP id and the date again, so this logs the value
        // just stored as long as neither changed in between.
        println("DocumentWritingCountHelper addCount currentCount: ${getCount()}")

    }

    /**
     * 公文写作次数检查
     * @name 校验当前用户当日公文写作次数，超限返回true并弹出VIP引导弹窗
     * @param 【context】当前Activity上下文（用于弹窗显示）
     * @return 超限返回true（已自动弹窗）；未超限返回false
     */
    @JvmStatic
    fun checkAndShowLimit(context: Context): Boolean {
        val currentCount = getCount()
        // The limit is looked up by the VIP id, the same value getCount uses to choose its key.
        val maxCount = UserHelper.getDocumentWritingCount(UserHelper.getVipId())
        // 打印当前次数和最大次数（通用）
        Log.e("次数:", "当前次数: $currentCount")
        Log.e("次数:", "最大次数: $maxCount")

        // 检查是否达到最大次数
        if (currentCount >= maxCount) {
            Log.e("次数限制", "已达到最大次数限制")
            // 超限弹窗
            val vipTypeName = UserHelper.getVipName()
            var blockedDescription =""
            // The wording depends on isVip, a check separate from the VIP id used for the key and
            // the limit.
            if(!UserHelper.isVip()){
                blockedDescription = "${vipTypeName}每日可使用" + maxCount+ "次公文写作\n\n每一次公文写作都需要消耗大量的服务器流量和资源，如需要更多次数支持，请开通会员。"
            }else{
                blockedDescription = "${vipTypeName}每日可使用" + maxCount+ "次公文写作\n\n当天使用次数已达上限请明天在使用"
            }
            VipHelper.showOpenVipPopupByOther(context, blockedDescription, "确定")
            return true // 已拦截
        }
        return false // 未拦截
    }
}
