package com.prilaria.writing.user.entity;

import java.util.List;

/**
 * A pay mode from the getShops response ("payMode"): its id and its channels, which may be absent.
 */
public class PayMode {
    private String id;
    private List<String> channels;

    public String getId() {
        return id;
    }

    public List<String> getChannels() {
        return channels;
    }
}
