// Stand-in for the maker's native security library (com.belnofen.security): init callback.
package com.belnofen.security.call;

public interface InitCall {
    void succeed();
}
