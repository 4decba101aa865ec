/*
 * A WeChat Pay order created by the backend: the order id and the request fields the client hands
 * to the WeChat app to pay it. Gson fills the fields by name.
 */
package com.mivotor.lkjy.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order: its id and the request the WeChat app pays it with.
 */
public class WxPayResponse {
    public long orderId;
    public PayRequest payRequest;

    public long getOrderId() {
        return orderId;
    }

    public PayRequest getPayRequest() {
        return payRequest;
    }

    /**
     * Every field is a String, the timestamp included, and each getter returns it exactly as
     * received.
     */
    public static class PayRequest {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        public String noncestr;
        /**
         * "package" is a Java keyword, so Gson's SerializedName maps that JSON key onto
         * packageValue.
         */
        @SerializedName("package")
        public String packageValue;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
