package com.valdevex.www.Login.Bean;

/**
 * The user that a log-in names: the id every user call sends, and the phone.
 */
public class UserId {
    private String user_id;
    private String user_phone;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
