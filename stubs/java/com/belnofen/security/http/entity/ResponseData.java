// Stand-in for the maker's native security library (com.belnofen.security): a fetched body.
package com.belnofen.security.http.entity;

public class ResponseData {

    private final String src;

    public ResponseData(String src) {
        this.src = src;
    }

    /** The body as the server sent it (the stand-in decrypts nothing). */
    public String getSrc() {
        return src;
    }
}
