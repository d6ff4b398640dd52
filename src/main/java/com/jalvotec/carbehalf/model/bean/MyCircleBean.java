/*
 * Holds two counts, sum and count, and a list of friend entries. Each entry has profile fields, a
 * recommend value and an integer amount.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class MyCircleBean {

    public int sum;
    public int count;
    public List<MyFriendsListBean> myFriendsList;

    public static class MyFriendsListBean {

        public String head_img;
        public String nick_name;
        public String real_name;
        public String moblie_no;
        public String sex;
        public String id;
        public int recommend;
        public int amount;
    }
}
