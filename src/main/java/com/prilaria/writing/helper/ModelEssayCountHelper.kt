/*
 * Counts per day how many model essays the current user has opened, stored through SPUtils, and
 * blocks further viewing once the count reaches the member's daily limit. Today's date is part of
 * every key, so each day starts from a fresh entry at zero without a reset step. checkAndShowLimit
 * only reads; the count rises only through addCount.
 */
package com.prilaria.writing.helper

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.prilaria.writing.user.helper.UserHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 范文查看次数统计帮助类，与 DocumentWritingCountHelper 同一规则：
 * 普通用户按日期统计，年费VIP(216)和永久VIP(217)按用户ID和日期统计；
 * 上限取 UserHelper.getModelEssayCount(vipId)。
 */
object ModelEssayCountHelper {

    private const val NORMAL_KEY = "ModelEssayCount"
    private const val YEARS_VIP_KEY = "YearsVip_ModelEssayCount"
    private const val FOREVER_VIP_KEY = "ForeverVip_ModelEssayCount"

    /**
     * VIP ids 216 and 217 get keys prefixed with the uid, so each such user has an own daily
     * count. Every other id shares one unprefixed key per day, common to all such users on this
     * install.
     */
    private fun getKey(): String {
        val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        return when (UserHelper.getVipId()) {
            216 -> "${UserHelper.getUid()}_${YEARS_VIP_KEY}_$currentDate"
            217 -> "${UserHelper.getUid()}_${FOREVER_VIP_KEY}_$currentDate"
            else -> "${NORMAL_KEY}_$currentDate"
        }
    }

    private fun getCount(): Int {
        return SPUtils.getInstance().getInt(getKey(), 0)
    }

    /**
     * 当前用户当日次数+1
     */
    @JvmStatic
    fun addCount() {
        val key = getKey()
        SPUtils.getInstance().put(key, SPUtils.getInstance().getInt(key, 0) + 1)
    }

    /**
     * 超限返回true并弹出VIP引导弹窗；未超限返回false
     */
    @JvmStatic
    fun checkAndShowLimit(context: Context): Boolean {
        val currentCount = getCount()
        val maxCount = UserHelper.getModelEssayCount(UserHelper.getVipId())
        // With a limit of 3, three addCount calls bring the count to 3, and the next check finds 3
        // >= 3 and blocks. A limit of 0 blocks from the first check.
        if (currentCount >= maxCount) {
            val vipTypeName = UserHelper.getVipName()
            val blockedDescription = if (!UserHelper.isVip()) {
                "${vipTypeName}每日可查看${maxCount}篇范文\n\n如需查看更多范文，请开通会员。"
            } else {
                "${vipTypeName}每日可查看${maxCount}篇范文\n\n当天查看次数已达上限请明天再查看"
            }
            VipHelper.showOpenVipPopupByOther(context, blockedDescription, "确定")
            return true
        }
        return false
    }
}
