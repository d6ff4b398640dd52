/*
 * Holds a person's profile, identity document paths, balance and referral data, with every field
 * kept as a String.
 */
package com.jalvotec.carbehalf.model.bean;

public class PersonalDataBean {

    public String id;
    public String nick_name;
    public String moblie_no;
    public String real_name;
    public String sex;
    public String native_place;
    public String brithday;
    public String real_name_state;
    public String id_card_photo;
    public String id_card_no;
    public String self_photo;
    public String driver_license_photo;
    public String driver_license_no;
    public String head_img;
    public String balance;
    public String referrer;
    public String parent_id;
    public String driver_img;

    /**
     * Prints only native_place, sex, nick_name and brithday, so id numbers, photo paths and the
     * balance never appear in its output.
     */
    @Override
    public String toString() {
        return "PersonalDataBean{" +
                "native_place='" + native_place + '\'' +
                ", sex='" + sex + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", brithday='" + brithday + '\'' +
                '}';
    }
}
