// Stand-in for the maker's native security library (com.belnofen.security): result of a fetch.
package com.belnofen.security.http.call;

import com.belnofen.security.http.entity.ResponseData;

public interface ResponseCall {
    void onResponse(boolean success, ResponseData data);
}
