/*
 * Same shape as MyCircleBean, except that its friend entries carry no amount. The nested class is
 * its own type, so the two entry lists cannot be swapped.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class MyFriendCircleBean {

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
    }
}
