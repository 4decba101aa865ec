/*
 * Login kinds, each wrapping the matching TDAccount.AccountType. Analytics.onLogin hands
 * getAccountType() to TCAgent, so a new constant needs a counterpart account type from that SDK.
 */
package app.social;

import com.tendcloud.tenddata.TDAccount;

public enum LoginType {
    /**
     * 匿名 ANONYMOUS
     */
    ANONYMOUS(TDAccount.AccountType.ANONYMOUS),
    /**
     * 注册用户 REGISTERED
     */
    REGISTERED(TDAccount.AccountType.REGISTERED),
    /**
     * 新浪微博认证 SINA_WEIBO
     */
    SINA_WEIBO(TDAccount.AccountType.SINA_WEIBO),
    /**
     * qq认证 QQ
     */
    QQ(TDAccount.AccountType.QQ),
    /**
     * QQ微博认证 QQ_WEIBO
     */
    QQ_WEIBO(TDAccount.AccountType.QQ_WEIBO),
    /**
     * 微信认证 WEIXIN
     */
    WEIXIN(TDAccount.AccountType.WEIXIN);

    public final TDAccount.AccountType accountType;

    LoginType(TDAccount.AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns the same value as the public accountType field.
     */
    public TDAccount.AccountType getAccountType() {
        return accountType;
    }
}
