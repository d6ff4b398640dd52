/*
 * Holds one ranking row: user profile fields, an int total and its rownum.
 */
package com.jalvotec.carbehalf.model.bean;

public class RankingBean {

    public int id;
    public String moblie_no;
    public String nick_name;
    public String real_name;
    public String head_img;
    public int total;
    public int rownum;
}
