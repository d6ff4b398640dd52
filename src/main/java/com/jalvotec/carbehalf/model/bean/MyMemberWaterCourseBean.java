/*
 * Like MyFriendWaterCourseBean, but it keeps the total, id and amount as strings and has no flow
 * time, so the numbers need parsing before any arithmetic.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class MyMemberWaterCourseBean {

    public String totalwater;

    public List<WatercourseBean> watercourse;

    public static class WatercourseBean {

        public String id;
        public String flow_no;
        public String nick_name;
        public String real_name;
        public String amount;
        public String remark;
    }
}
