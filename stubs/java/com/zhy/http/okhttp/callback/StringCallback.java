// Stand-in for the okhttputils library (com.zhy.http.okhttp): a handler for a text body.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        return body != null ? body.string() : null;
    }
}
