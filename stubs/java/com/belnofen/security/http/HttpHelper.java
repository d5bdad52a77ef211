// Stand-in for the maker's native security library (com.belnofen.security): its http helper.
// getAndDecrypt does a plain GET; nothing is decrypted.
package com.belnofen.security.http;

import android.os.Handler;
import android.os.Looper;

import com.belnofen.security.http.call.ResponseCall;
import com.belnofen.security.http.entity.ResponseData;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpHelper {

    private final OkHttpClient client = new OkHttpClient();

    /** Fetches url on a background thread and reports the body on the main thread. */
    public void getAndDecrypt(String url, ResponseCall call) {
        new Thread(() -> {
            boolean success = false;
            String body = null;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody responseBody = response.body();
                body = responseBody != null ? responseBody.string() : null;
                success = response.isSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean result = success;
            ResponseData data = new ResponseData(body);
            new Handler(Looper.getMainLooper()).post(() -> call.onResponse(result, data));
        }, "security-http").start();
    }
}
