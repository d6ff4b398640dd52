/*
 * Holds two account strings that start empty rather than null, a status code, a message, a member
 * id and a local pay-mode value that starts at 1.
 */
package com.jalvotec.carbehalf.model.bean;

import com.google.gson.annotations.Expose;

public class ThreeAccountBean {

    public String alipay_account = "";
    public String wechat_account = "";
    public int statusCode;
    public String msg;
    public int consumer_member_id;

    @Expose(serialize = false, deserialize = false)
    public int mSelectPayMode = 1;

}
