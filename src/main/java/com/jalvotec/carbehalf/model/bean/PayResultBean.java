package com.jalvotec.carbehalf.model.bean;

/**
 * <pre>
 *     desc   : 支付相关的结果
 * </pre>
 */
public class PayResultBean {

    /**
     * data is a plain String. Use PayResultAlipayBean when data is an object.
     */
    public String data;
    public boolean success;
    public String msg;

}
