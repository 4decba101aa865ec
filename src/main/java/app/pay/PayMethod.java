package app.pay;

/**
 * 支付方式
 */
public @interface PayMethod {
}
