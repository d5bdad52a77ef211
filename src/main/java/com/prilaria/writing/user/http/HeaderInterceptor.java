/*
 * Wraps every request made through HttpClient: it stamps identity and signature headers, sends the
 * request, logs and inspects the reply, and returns an equivalent response. A JSON reply carrying
 * server code 4006 signs the user out, and the URL and body are passed to AppEventManager for
 * app-level handling. User and config state are read from UserHelper and Config on each call, so a
 * login or logout changes the headers of the next request.
 */
package com.prilaria.writing.user.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilaria.writing.manager.AppEventManager;
import com.prilaria.writing.user.config.Config;
import com.prilaria.writing.user.helper.UserHelper;
import com.belnofen.security.Security;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class HeaderInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        try {
            // Seconds, not milliseconds: 12345678 ms becomes 12345, and that same value goes into
            // both the time header and the signed text.
            long timestamp = System.currentTimeMillis() / 1000L;
            String url = chain.request().url().toString();
            Timber.d("intercept url %s", url);
            Request.Builder builder = chain.request().newBuilder();
            // Only a signed-in user gets an access-token header; calls such as registration go out
            // without one.
            if (UserHelper.getUserInfo() != null) {
                builder.header("access-token", UserHelper.getUserInfo().getAccess_token());
            }
            // The signed input is the udid, then the seconds timestamp, then the app secret,
            // joined as text with no separators.
            String sign = Security.getInstance().getEncrypt().doFinal(UserHelper.getUdid() + timestamp + Config.getAppSecret(), true);
            Request request = builder.header("time", timestamp + "").header("appid", Config.getAppId()).header("udid", UserHelper.getUdid()).header("sign", sign).build();
            okhttp3.Response response = chain.proceed(request);
            // A body stream can be read only once, so it is copied into a string here, and every
            // return path below builds a fresh body from that string.
            String string = response.body().string();
            ResponseBody responseBody = response.body();
            MediaType contentType = responseBody.contentType();
            Timber.d("sign=>%s", sign);
            Timber.d("udid=>%s", UserHelper.getUdid());
            Timber.d("request=>%s", request.url().toString());
            Timber.d("response=>%s", string);
            JSONObject jsonObject;
            try {
                // A reply that is not JSON skips the logout check and the event hook but still
                // reaches the caller intact.
                jsonObject = JSON.parseObject(string);
            } catch (Exception e) {
                e.printStackTrace();
                return response.newBuilder().body(ResponseBody.create(contentType, string)).build();
            }
            if (jsonObject != null) {
                // Code 4006 logs the local user out; the response is still passed on unchanged.
                if (jsonObject.getIntValue("code") == 4006) {
                    UserHelper.loginOut();
                }
            }
            AppEventManager.disposeHttpInterceptor(url, string);
            return response.newBuilder().body(ResponseBody.create(contentType, string)).build();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (throwable instanceof IOException) {
                throw (IOException) throwable;
            }
            // Any other failure becomes a synthetic 500 response instead of an exception; network
            // errors are rethrown.
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("HeaderInterceptor Error " + throwable.getMessage()).body(ResponseBody.create(MediaType.parse("text/plain"), "Unexpected error")).build();
        }
    }
}
