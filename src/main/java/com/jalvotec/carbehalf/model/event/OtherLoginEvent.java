/*
 * Empty marker event; receivers react to its type alone, since it has no fields.
 */
package com.jalvotec.carbehalf.model.event;

/**
 * Description  token失效前，被其它手机登陆事件
 */

public class OtherLoginEvent {

    public OtherLoginEvent() {

    }
}
