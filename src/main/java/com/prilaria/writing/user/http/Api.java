/*
 * Declares the Retrofit endpoints the user module calls: account registration and login by several
 * means, binding of phone, email, third-party app or QR code, password reset, VIP shop listing and
 * order creation, withdrawals, coupons and invitations. Each method returns an RxJava Observable
 * of the package's Response wrapper, so callers choose the threading and read the code and payload
 * from it. HttpClient builds the implementation, and its HeaderInterceptor adds identity and
 * signature headers to every call declared here.
 */
package com.prilaria.writing.user.http;

import com.prilaria.writing.user.entity.AccessToken;
import com.prilaria.writing.user.entity.CashEntity;
import com.prilaria.writing.user.entity.CouponEntity;
import com.prilaria.writing.user.entity.InvitationInfoEntity;
import com.prilaria.writing.user.entity.PayInfo;
import com.prilaria.writing.user.entity.UserInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    /**
     * Paths begin with a slash, so Retrofit resolves them against the host root of the base URL
     * rather than appending them to a base path.
     */
    @GET("/api/user/randomRegister")
    Observable<Response<String>> randomRegister();

    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<Response<UserInfo>> register(@Field("user") String user, @Field("pass") String pass, @Field("type") String type);

    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<Response<UserInfo>> login(@Field("user") String user, @Field("pass") String pass, @Field("type") String type);

    @POST("/api/user/bindPhone")
    Observable<Response<Void>> bindPhone(@Body Map<String, String> map);

    @POST("/api/user/bindEmail")
    Observable<Response<Void>> bindEmail(@Body Map<String, String> map);

    @POST("/api/user/bindApp")
    Observable<Response<UserInfo>> bindApp(@Body Map<String, String> map);

    @POST("/api/user/loginWithApp")
    Observable<Response<UserInfo>> loginWithApp(@Body Map<String, String> map);

    /**
     * Here the showAll flag is fixed in the path; the overload further down takes it as a
     * parameter and reaches the same listing when passed 1.
     */
    @GET("/api/vip/getShops?showAll=1")
    Observable<Response<Void>> getShopsAll();

    /**
     * A POST that carries the token only as a query parameter and has no body.
     */
    @POST("/api/user/getAccessToken")
    Observable<Response<AccessToken>> getAccessToken(@Query("token") String token);

    @GET("/api/user/forgetPassByEmailQuery")
    Observable<Response<String>> forgetPassByEmailQuery(@Query("email") String email);

    @GET("/api/user/info")
    Observable<Response<UserInfo>> info();

    @POST("/api/user/editPass")
    Observable<Response<Void>> editPass(@Body Map<String, String> map);

    @POST("/api/user/editNick")
    Observable<Response<Void>> editNick(@Body Map<String, String> map);

    @POST("/api/user/forgetPassByEmail")
    Observable<Response<String>> forgetPassByEmail(@Body Map<String, String> map);

    @POST("/api/user/forgetPassByPhone")
    Observable<Response<String>> forgetPassByPhone(@Body Map<String, String> map);

    @GET("/api/user/forgetPassByPhoneQuery")
    Observable<Response<String>> forgetPassByPhoneQuery(@Query("phone") String phone);

    @GET("/api/user/sendEmailCode")
    Observable<Response<String>> sendEmailCode(@Query("email") String email);

    @FormUrlEncoded
    @POST("/api/user/phoneLogin")
    Observable<Response<UserInfo>> phoneLogin(@Field("phone") String phone, @Field("code") String code);

    @POST("/api/user/phoneVerifyLogin")
    Observable<Response<UserInfo>> phoneVerifyLogin(@Body Map<String, String> map);

    @POST("/api/user/umPhoneVerifyLogin")
    Observable<Response<UserInfo>> umPhoneVerifyLogin(@Body Map<String, String> map);

    /**
     * Retrofit appends showAll to the query string; passing 1 produces the same request as the
     * no-argument getShopsAll above.
     */
    @GET("/api/vip/getShops")
    Observable<Response<Void>> getShopsAll(@Query("showAll") int showAll);

    /**
     * All three create_order methods hit one endpoint and differ only in the fields they send,
     * from shop, pay and channel up to app channel, quantity, up and coupon id.
     */
    @FormUrlEncoded
    @POST("/api/vip/create_order")
    Observable<Response<PayInfo>> create_order(@Field("shop_id") String id, @Field("pay_id") String payid, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/api/vip/create_order")
    Observable<Response<PayInfo>> create_order_app_channel(@Field("shop_id") String id, @Field("pay_id") String payid, @Field("channel") String channel, @Field("app_channel") String appchannel, @Field("num") String num, @Field("up") String up, @Field("coupon_id") String coupon_id);

    @FormUrlEncoded
    @POST("/api/vip/create_order")
    Observable<Response<PayInfo>> create_order_v2(@Field("shop_id") String id, @Field("pay_id") String payid, @Field("channel") String channel, @Field("app_channel") String appchannel);

    @FormUrlEncoded
    @POST("/api/vip/card_active")
    Observable<Response<Void>> card_active(@Field("card") String card);

    @GET("/api/vip/getShops")
    Observable<Response<Void>> getShops();

    @GET("/api/user/beDistributor")
    Observable<Response<Void>> beDistributor();

    /**
     * Gson builds the List<CashEntity> from the generic return type, so the payload must be a JSON
     * array.
     */
    @GET("/api/user/cashs")
    Observable<Response<List<CashEntity>>> cashs();

    @FormUrlEncoded
    @POST("/api/user/moneyCash")
    Observable<Response<Void>> moneyCash(@Field("money") String money, @Field("casher") String casher, @Field("name") String name);

    @GET("/api/user/getProxyLink")
    Observable<Response<String>> getProxyLink();

    @GET("/api/user/getCoupons")
    Observable<Response<List<CouponEntity>>> getCoupons();

    @GET("/api/user/getInvitationInfo")
    Observable<Response<InvitationInfoEntity>> getInvitationInfo();

    @FormUrlEncoded
    @POST("/api/user/bindInvitation")
    Observable<Response<Void>> bindInvitation(@Field("code") String code);

    @FormUrlEncoded
    @POST("/api/user/randomLogin")
    Observable<Response<UserInfo>> randomLogin(@Field("code") String code);

    @POST("/api/user/loginWithQrcode")
    @FormUrlEncoded
    Observable<Response<UserInfo>> loginWithQrcode(@Field("qrcode_id") String qrcode_id, @Field("invite_code") String invite_code);

    @POST("/api/user/bindWithQrcode")
    @FormUrlEncoded
    Observable<Response<String>> bindWithQrcode(@Field("qrcode_id") String qrcode_id);

    /**
     * A POST with no body whose reply has no payload, so callers only read the code and message,
     * as CloseAccountPopup does.
     */
    @POST("/api/user/userDestroy")
    Observable<Response<Void>> userDestroy();

}
