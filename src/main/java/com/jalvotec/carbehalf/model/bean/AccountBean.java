/*
 * Public-field holder for account data, with a token, a status code and a message beside the
 * account fields.
 */
package com.jalvotec.carbehalf.model.bean;

public class AccountBean {

    public String token;
    public String id;
    public String moblie_no;
    public String device_type;
    public String call;
    public int state;
    public int statusCode;
    public String msg;

}
