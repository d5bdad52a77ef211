/*
 * Prices coupons against a Shop in integer cents and formats discount and amount text for display.
 * A type "0" coupon holds a discount fraction in priceNumber, where 0.88 means paying 88%, and a
 * type "1" coupon holds a fixed amount in yuan. getCouponPrice turns either kind into cents saved,
 * getPriceByCoupon subtracts that from the shop price, and usable checks whether the coupon
 * applies to the shop. The sort overloads run two stable Collections.sort passes over the caller's
 * list in place, so the second pass sets the main order and the first breaks its ties.
 */
package com.prilaria.writing.user.helper

import com.prilaria.writing.user.entity.CouponEntity
import com.prilaria.writing.user.entity.Shop
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Collections

/**
 *
 * description：优惠券帮助类
 */
object CouponHelper {


    /**
     * @param discount 折扣，如8.8折就是0.88
     */
     fun getDiscountText(discount: Double, addUnit:Boolean = true): String {
        // toInt truncates; 0.88 gives 88 and stays 88, while 0.8 gives 80, which divides by 10 and
        // becomes 8.
        var discountToInt = (discount * 100).toInt()
        if (discountToInt % 10 == 0) {
            discountToInt /= 10
        }

        if (addUnit){
            return "${discountToInt}折"
        }
        return "$discountToInt"
    }

    /**
     * @param price 原价
     * @param discount 折扣，如8.8折就输入0.88
     */
    fun calculateDiscountedPrice(price: Double, discount: Double): String {
        // Uses two decimals in the default locale: a price of 100.0 at 0.88 gives "88.00元".
        return "%.2f元".format(price * discount)
    }

    /**
     * @param priceInCents 原价（单位：分）
     * @param discount 折扣，如8.8折就输入0.88
     */
    fun calculateDiscountedPriceInCents(priceInCents: Int, discount: Double): Int {
        val priceBigDecimal = BigDecimal(priceInCents)
        // BigDecimal(Double) takes the exact binary value of the Double rather than its decimal
        // text.
        val discountBigDecimal = BigDecimal(discount)
        val discountedPrice = priceBigDecimal.multiply(discountBigDecimal)

        val scale = 0 // 小数点位数
        val roundingMode = RoundingMode.HALF_UP // 四舍五入方式

        // Rounds to whole cents half-up: 999 cents at 0.85 is 849.15, which gives 849; a negative
        // result is clamped to 0.
        val roundedValue = discountedPrice.setScale(scale, roundingMode)
        val priceInt = roundedValue.toInt()
        if (priceInt < 0){
            return 0
        }
        return roundedValue.toInt()
    }

    /**
     * 将BigDecimal除以100，保留两位小数，第三位小数四舍五入。
     */
    fun divideByHundred(number: BigDecimal): BigDecimal {
        // Example: 12345 becomes 123.45, and 1 becomes 0.01.
        return number.divide(BigDecimal("100"), 2, RoundingMode.HALF_UP)
    }

    /**
     * 将Int类型的数字除以100，保留两位小数，第三位小数四舍五入。返回BigDecimal
     */
    @JvmStatic
    fun divideByHundred(number: Int): BigDecimal {
        // 将Int转换为BigDecimal
        val bigDecimalValue = BigDecimal(number)
        // 除以100，保留两位小数，第三位小数四舍五入
        return bigDecimalValue.divide(BigDecimal("100"), 2, RoundingMode.HALF_UP)
    }

    /**
     * 将 BigDecimal 转换为字符串，去掉无意义的零。
     */
    @JvmStatic
    fun formatBigDecimal(bd: BigDecimal): String {
        if (isZero(bd)) {
            return "0" // 如果数值为 0，直接返回 "0"
        }

        // DecimalFormat rounds half-even by default; 123.40 prints as "123.4" and 5.00 as "5".
        val format = DecimalFormat("#.##") // 最多保留两位小数
        format.isDecimalSeparatorAlwaysShown = false // 整数时不显示小数点
        return format.format(bd)
    }

    /**
     * 判断数值是否等于 0。
     */
    fun isZero(bd: BigDecimal): Boolean {
        return bd.compareTo(BigDecimal.ZERO) == 0
    }

     fun getFavorableText(item: CouponEntity):String{
        try {
            // Type "0" shows the discount without a unit (0.88 gives "88"), and type "1" shows the
            // yuan amount. A non-numeric field is caught, and any other type falls through to the
            // unknown-discount text.
            if (item.type.toInt() == 0){
                return getDiscountText(item.priceNumber.toDouble(),false)
            }else if (item.type.toInt() == 1){
                return "${item.priceNumber}元"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return "未知优惠"
    }

    /**
     *  获取优惠券优惠的价格
     */
    @JvmStatic
     fun getCouponPrice(shop:Shop, item: CouponEntity) :Int{
        if (item.type.toInt() == 0){
            // Savings are the price minus the rounded discounted price: 1000 cents at 0.88 saves
            // 1000 - 880 = 120.
            return shop.price - calculateDiscountedPriceInCents(shop.price,item.priceNumber.toDouble())
        }else if (item.type.toInt() == 1){
            // The expression reduces to priceNumber × 100, the face value in cents, so "5" gives
            // 500; it is not limited to the shop price, and only a negative value becomes 0.
            val i = shop.price - (shop.price - item.priceNumber.toInt() * 100)
            if (i < 0){
                return 0
            }
            return i
        }
        // Any other coupon type saves nothing.
        return 0
    }

    /**
     * 使用优惠券后的价格
     */
    @JvmStatic
    fun getPriceByCoupon(shop:Shop, item: CouponEntity) :Int{
        // A fixed coupon worth more than the price would go negative, so the result is clamped to
        // 0.
        val i = shop.price - getCouponPrice(shop,item)
        if (i < 0){
            return 0
        }
        return i
    }

    /**
     * 此优惠券能否使用
     */
    @JvmStatic
     fun usable(shop:Shop,couponEntity: CouponEntity) :Boolean{
        // -1 全品类
        if (couponEntity.shopId.toInt() == -1){
            return true
        }
        // 指定店铺
        return couponEntity.shopId.toInt() == shop.id
    }

    @JvmStatic
     fun sort(shop:Shop,coupons:MutableList<CouponEntity>, ascending: Boolean):List<CouponEntity> {
        // The savings pass runs first and the usable pass second. Because the sort is stable,
        // usable coupons are grouped last when ascending and first when descending, and within
        // each group they stay ordered by savings.
        sortByCouponPrice(shop,coupons, ascending)
        return sortByUsable(shop,coupons, ascending)
    }

    @JvmStatic
    private fun sortByUsable(shop:Shop,coupons:MutableList<CouponEntity>, ascending: Boolean): List<CouponEntity> {
        Collections.sort(coupons) { c1, c2 ->
            val intA = if (usable(shop,c1)) 1 else 0
            val intB = if (usable(shop,c2)) 1 else 0
            if (ascending) intA.compareTo(intB) else intB.compareTo(intA)
        }
        return coupons
    }

    @JvmStatic
    private fun sortByCouponPrice(shop:Shop,coupons:MutableList<CouponEntity>, ascending: Boolean): List<CouponEntity> {
        Collections.sort(coupons) { c1, c2 ->
            val priceA = getCouponPrice(shop,c1)
            val priceB = getCouponPrice(shop,c2)
            if (ascending) priceA.compareTo(priceB) else priceB.compareTo(priceA)
        }
        return coupons
    }

    @JvmStatic
     fun sort(coupons:MutableList<CouponEntity>, ascending: Boolean):List<CouponEntity> {
        // Both passes of this overload compare the raw priceNumber of type "0" and "1" coupons,
        // with other types counting as 0, so the list ends up ordered by that number alone; a 0.88
        // discount sorts below a fixed 5.
        sortByCouponPrice(coupons, ascending)
        return sortByUsable(coupons, ascending)
    }

    @JvmStatic
    private fun sortByUsable(coupons:MutableList<CouponEntity>, ascending: Boolean): List<CouponEntity> {
        Collections.sort(coupons) { c1, c2 ->
            var intA = 0.0
            var intB = 0.0
            if (c1.type == "0"){
                intA = c1.priceNumber.toDouble()
            }else if (c1.type == "1"){
                intA = c1.priceNumber.toDouble()
            }
            if (c2.type == "0"){
                intB = c2.priceNumber.toDouble()
            }else if (c2.type == "1"){
                intB = c2.priceNumber.toDouble()
            }
            if (ascending) intA.compareTo(intB) else intB.compareTo(intA)
        }
        return coupons
    }

    @JvmStatic
    private fun sortByCouponPrice(coupons:MutableList<CouponEntity>, ascending: Boolean): List<CouponEntity> {
        Collections.sort(coupons) { c1, c2 ->
            var priceA = 0.0
            var priceB = 0.0
            if (c1.type == "0"){
                priceA = c1.priceNumber.toDouble()
            }else if (c1.type == "1"){
                priceA = c1.priceNumber.toDouble()
            }
            if (c2.type == "0"){
                priceB = c2.priceNumber.toDouble()
            }else if (c2.type == "1"){
                priceB = c2.priceNumber.toDouble()
            }
            if (ascending) priceA.compareTo(priceB) else priceB.compareTo(priceA)
        }
        return coupons
    }



}
