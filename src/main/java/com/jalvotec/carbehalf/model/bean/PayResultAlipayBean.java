/*
 * Holds a success flag, a message and a data wrapper whose single string carries the payment
 * result text.
 */
package com.jalvotec.carbehalf.model.bean;

/**
 * <pre>
 *     desc   : 支付宝结果
 * </pre>
 */
public class PayResultAlipayBean {

    public DataBean data;
    public boolean success;
    public String msg;

    public static class DataBean {

        public String result;
    }
}
