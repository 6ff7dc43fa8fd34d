package com.galrivo.cricket.model;

/**
 * Envelope of every Retrofit answer: success is 1 with the rows in data, or 0 with msg telling
 * why. data stays untyped; the screens turn it into their own lists with Gson.
 */
public class ResponceData {
    private int success;
    private String msg;
    private Object data;

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
