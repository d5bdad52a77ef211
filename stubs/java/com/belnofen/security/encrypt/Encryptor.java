// Stand-in for the maker's native security library (com.belnofen.security): the encryptor.
// It passes text through unchanged; the stub server reads what the app sends as it is.
package com.belnofen.security.encrypt;

public class Encryptor {

    public String encrypt(String text) {
        return text;
    }

    public String decrypt(String text) {
        return text;
    }

    public String doFinal(String text, boolean flag) {
        return text;
    }
}
