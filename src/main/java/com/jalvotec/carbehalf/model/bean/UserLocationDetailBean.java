/*
 * Holds a success flag, a message and one user record with profile, balance, state, coordinates
 * and credential fields.
 */
package com.jalvotec.carbehalf.model.bean;

public class UserLocationDetailBean {

    public DataBean data;
    public String msg;
    public boolean success;

    /**
     * Ids, state and type are ints here, while PersonalDataBean keeps comparable values as
     * strings.
     */
    public static class DataBean {

        public int id;
        public String moblie_no;
        public String nick_name;
        public String real_name;
        public String password;
        public String sex;
        public String brithday;
        public String head_img;
        public double balance;
        public int parent_id;
        public int state;
        public String device_type;
        public String token;
        public String create_time;
        public int real_name_state;
        public int type;
        /**
         * Coordinates are doubles here, while OrderStatusBean keeps them as strings.
         */
        public double latitude;
        public double longitude;
        public String certificate;
        public String pay_password;
        public String pay_certificate;
    }
}
