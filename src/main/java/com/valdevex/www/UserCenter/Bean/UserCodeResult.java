package com.valdevex.www.UserCenter.Bean;

/**
 * The envelope of the user check: code "100" means the user may go on; any other code comes with
 * the server's message in msg. obj is the payload.
 */
public class UserCodeResult<T> {
    private String code;
    private String msg;
    private T obj;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }
}
