package com.valdevex.www.Bean;

/**
 * The envelope of every server answer: flag tells success, msg is the server's message and obj
 * the payload (null when the server sends none).
 */
public class Result<T> {
    private boolean flag;
    private String msg;
    private T obj;

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }
}
