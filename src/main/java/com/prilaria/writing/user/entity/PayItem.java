package com.prilaria.writing.user.entity;

/**
 * One pay option offered in the pay dialog: the pay mode's id and one of its channels (or the id
 * again when the mode lists no channels).
 */
public class PayItem {
    private String id;
    private String channel;

    public PayItem(String id, String channel) {
        this.id = id;
        this.channel = channel;
    }

    public String getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }
}
