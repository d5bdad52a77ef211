/*
 * Glide asks the Factory for a loader. The loader wraps each GlideUrl in LoadData with a new
 * OkHttpStreamFetcher. The fetcher sends one asynchronous OkHttp call, and its callback hands the
 * body stream to Glide. After Glide reads the stream, it calls cleanup, which closes the stream
 * and the body. cancel can arrive from another thread, which is why call is volatile. The fetcher
 * keeps callback, stream and body across loadData, the OkHttp callbacks and cleanup, so each
 * fetcher serves a single load.
 */
package com.prilaria.writing.other.http;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Lets Glide fetch network pictures through the given OkHttpClient (AppApplication registers it
 * with a client that trusts every certificate), with the GlideUrl's headers.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Kept as Call.Factory because only newCall is needed to send requests.
     */
    private final Call.Factory client;

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the cache key, so the same URL with the same headers maps to the
        // same cached entry.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl, so once registered this loader serves all of them.
        return true;
    }

    /**
     * Every loader it builds shares the one client.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Call.Factory client;

        public Factory(@NonNull OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader around the same client, so every load shares that
            // client's connections and dispatcher.
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing to release, because the client came from outside and is left to its owner.
         */
        @Override
        public void teardown() {
        }
    }

    /**
     * One request. A reply other than 2xx fails the load with its status code.
     */
    private static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        private volatile Call call;

        OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // toStringUrl gives the escaped URL string. addHeader appends each header, so repeated
            // names are kept rather than replaced.
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // callback is stored before enqueue because OkHttp may call back on another thread at
            // any moment after enqueue.
            this.callback = callback;
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Reading callback into a local means a cleanup that nulls it between the check and
            // the call cannot cause a NullPointerException.
            DataCallback<? super InputStream> local = callback;
            if (local != null) {
                local.onLoadFailed(e);
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // The body is kept even on failure so that cleanup can close it.
            responseBody = response.body();
            DataCallback<? super InputStream> local = callback;
            if (local == null) {
                // A null callback means cleanup has already run, so the response is closed here
                // instead of being passed on.
                response.close();
                return;
            }
            if (response.isSuccessful() && responseBody != null) {
                // The wrapper makes a stream that ends before contentLength bytes fail the read,
                // rather than yielding a cut-off image.
                long contentLength = responseBody.contentLength();
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                local.onDataReady(stream);
            } else {
                // For example, a 404 reaches Glide as an HttpException carrying the response
                // message and status code 404.
                local.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // The stream is closed before the body. An IOException on close is dropped because the
            // load is already over.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
            if (responseBody != null) {
                responseBody.close();
            }
            // Clearing callback makes a late onResponse close its response and a late onFailure do
            // nothing.
            callback = null;
        }

        @Override
        public void cancel() {
            // The volatile call is read once into a local. Before loadData has run there is
            // nothing to cancel.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came over the network, which its disk cache strategy
            // uses to decide what to keep.
            return DataSource.REMOTE;
        }
    }
}
