/*
 * Holds a member's names, phone number, recommend value and int id.
 */
package com.jalvotec.carbehalf.model.bean;

public class MyMemberBean {

    public String nick_name;

    public String real_name;

    public String moblie_no;

    public int recommend;

    public int id;
}
