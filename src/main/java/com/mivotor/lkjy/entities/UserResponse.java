/*
 * Pairs a token string with a User object; both fields are public and start null, and the
 * accessors add no logic.
 */
package com.mivotor.lkjy.entities;

public class UserResponse {
    public String token;
    public User userInfo;

    public String getToken() {
        return token;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
