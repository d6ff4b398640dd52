/*
 * Empty marker event with no fields; receivers react to its type alone.
 */
package com.jalvotec.carbehalf.model.event;

/**
 * Description  支付成功事件
 */

public class PaySuccessEvent {

    public PaySuccessEvent() {
    }
}
