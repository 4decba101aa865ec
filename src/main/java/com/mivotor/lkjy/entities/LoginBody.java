package com.mivotor.lkjy.entities;

/**
 * A login: type 0 with a mobile as account and its SMS code; type 1 (WeChat) or 2 (QQ) with the
 * SNS account and nickname.
 */
public class LoginBody {
    public int type;
    public String account;
    public String smsCode;
    public String snsNickname;

    public void setType(int type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSnsNickname(String snsNickname) {
        this.snsNickname = snsNickname;
    }
}
