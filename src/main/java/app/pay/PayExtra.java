/*
 * Serializable holder of the pay type, community id and order id. WechatPayment turns it into JSON
 * for the request's extData so these values travel with the WeChat request.
 */
package app.pay;

import java.io.Serializable;

public class PayExtra implements Serializable {
    public int payType;
    public long communityId;
    public long orderId;

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public long getCommunityId() {
        return communityId;
    }
}
