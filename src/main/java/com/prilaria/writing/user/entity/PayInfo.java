/*
 * Carries three strings for a payment, order, query_url and pay, each with a plain getter and
 * setter. No value is checked or defaulted, so unset fields read as null.
 */
package com.prilaria.writing.user.entity;

public class PayInfo {

    private String order;
    private String query_url;
    private String pay;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getQuery_url() {
        return query_url;
    }

    public void setQuery_url(String query_url) {
        this.query_url = query_url;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
