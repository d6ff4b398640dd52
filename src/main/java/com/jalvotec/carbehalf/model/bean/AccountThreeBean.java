/*
 * Public-field holder for three token strings and a member id.
 */
package com.jalvotec.carbehalf.model.bean;

public class AccountThreeBean {

    public int id;
    public String qq_token;
    public String sina_token;
    public String wechat_token;
    public int cousumer_member_id;
}
