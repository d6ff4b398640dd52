/*
 * Holds a success flag and the supplier's live data. The coordinates and arrival time are strings,
 * so they need parsing before use.
 */
package com.jalvotec.carbehalf.model.bean;

public class OrderStatusBean {

    public SupplierInfoBean supplierInfo;
    public boolean success;

    public static class SupplierInfoBean {

        public String latitude;
        public String arrival_time;
        public String real_name;
        public String moblie_no;
        public String longitude;
        public String medal_name;
        public int id;
    }
}
