/*
 * Public-field holder for one account's identity data and a single monetary flow entry, with its
 * level, source and remark.
 */
package com.jalvotec.carbehalf.model.bean;

public class AccountDetailsBean {

    public String real_name;
    public String id_card_no;
    public String moblie_no;
    public double amount;
    public String flow_no;
    public String flow_time;
    public int level;
    public String level_name;
    public String source_name;
    public String remark;
}
