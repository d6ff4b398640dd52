/*
 * Holds an int total and a list of flow entries, each with an int id and amount, a flow number, a
 * time, names and a remark.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class MyFriendWaterCourseBean {

    public int total;

    public List<WatercourseBean> watercourse;

    public static class WatercourseBean {

        public int id;
        public String flow_no;
        public String flow_time;
        public String nick_name;
        public String real_name;
        public int amount;
        public String remark;
    }
}
