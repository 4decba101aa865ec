/*
 * Stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata), which no registry serves:
 * the account types a login is recorded with. See README, "Stand-ins".
 */
package com.tendcloud.tenddata;

public class TDAccount {
    public enum AccountType {
        ANONYMOUS,
        REGISTERED,
        SINA_WEIBO,
        QQ,
        QQ_WEIBO,
        WEIXIN
    }
}
