/*
 * Runs HeaderInterceptor inside a real OkHttpClient whose next interceptor answers in place of a
 * server, so the network is never reached. That fake server stores the request it received in the
 * field sent, which is the request after HeaderInterceptor has added its headers. Each test reads
 * the field after its call. Login state comes from UserHelper, switched with loginOut and
 * setUserInfo.
 */
package com.prilaria.writing.user.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belnofen.security.Security;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.helper.GsonFactoryHelper;
import com.prilaria.writing.user.config.Config;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** What HeaderInterceptor adds to every user-API request, and what it does with every answer. */
@RunWith(AppTestRunner.class)
public class HeaderInterceptorTest {

    /**
     * The last request the fake server saw, overwritten on each call and null before the first.
     */
    private Request sent;

    /** The app's interceptor, then one that answers in the server's place. */
    private Response call(Interceptor server) throws IOException {
        // Interceptors run in the order they are added, so HeaderInterceptor changes the request
        // first and the answering one receives the signed result.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(server).build();
        return client.newCall(new Request.Builder().url("https://app.example/api/user/info").build()).execute();
    }

    private Interceptor answering(String body) {
        // The lambda answers without calling proceed, so the chain ends here.
        return chain -> {
            sent = chain.request();
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        };
    }

    private static void logIn(String token) {
        // Only id and access_token are set, and the token is what access-token should carry.
        UserHelper.setUserInfo(GsonFactoryHelper.getGson().fromJson("{\"id\":7,\"access_token\":\"" + token + "\"}", UserInfo.class));
    }

    @Test
    public void signsEachRequestAndSendsTheTokenOnlyWhileLoggedIn() throws IOException {
        UserHelper.loginOut();
        // The time header is in whole seconds, so it must lie between the seconds taken before and
        // after the call.
        long before = System.currentTimeMillis() / 1000;
        call(answering("{}")).close();
        assertNull(sent.header("access-token"));
        String time = sent.header("time");
        assertTrue(time, Long.parseLong(time) >= before && Long.parseLong(time) <= System.currentTimeMillis() / 1000);
        assertEquals(Config.getAppId(), sent.header("appid"));
        assertEquals(UserHelper.getUdid(), sent.header("udid"));
        // The sign is the encryptor's output over udid, time and app secret joined in that order.
        assertEquals(Security.getInstance().getEncrypt().doFinal(UserHelper.getUdid() + time + Config.getAppSecret(), true), sent.header("sign"));

        // Once a user with a token is set, the same request must carry that token.
        logIn("t0ken");
        call(answering("{}")).close();
        assertEquals("t0ken", sent.header("access-token"));
    }

    @Test
    public void aSessionEndedAnswerLogsOutAndEveryAnswerStillReachesTheCaller() throws IOException {
        logIn("t1");
        // Code 4006 is the answer that ends the session.
        String ended = "{\"code\":4006,\"msg\":\"登录已失效\",\"data\":null}";
        // The caller still reads the body unchanged, even though logging out depends on its
        // content.
        assertEquals(ended, call(answering(ended)).body().string());
        assertFalse(UserHelper.isLogin());

        assertEquals("ok", call(answering("ok")).body().string()); // not JSON: passed on as it came

        // a network failure reaches the caller as itself; any other failure becomes a 500
        assertThrows(IOException.class, () -> call(chain -> {
            throw new IOException("unreachable");
        }));
        Response failed = call(chain -> {
            throw new IllegalStateException("broken");
        });
        // execute returns normally here, so a caller learns of the failure from the code, not from
        // an exception.
        assertEquals(500, failed.code());
        assertEquals("Unexpected error", failed.body().string());
    }
}
