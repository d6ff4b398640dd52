/*
 * Holds one order split into consumer, supplier and basic parts, plus a list of key/value property
 * entries.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class OrderDetailBean {

    public ConsumerInfoBean consumerInfo;
    public SupplierInfoBean supplierInfo;
    public BasicInfoBean basicInfo;
    /**
     * Reuses PropertyBean, so each extra attribute arrives as a key, a value and a category
     * instead of as a fixed field.
     */
    public List<PropertyBean> dyncInfo;

    /**
     * The consumer and supplier parts have the same fields but are distinct types, so neither can
     * stand in for the other.
     */
    public static class ConsumerInfoBean {

        public String head_img;
        public String moblie_no;
        public String device_type;
        public String real_name;
        public int id;
        public String nick_name;
    }

    public static class SupplierInfoBean {

        public String head_img;
        public String moblie_no;
        public String device_type;
        public String real_name;
        public String nick_name;
        public int id;
    }

    /**
     * Mirrors OrderBean's order entry, without the party names or phones and with a module icon
     * added.
     */
    public static class BasicInfoBean {

        public String order_no;
        public int service_module_id;
        public int order_state_id;
        public String module_name;
        public String state_name;
        public String type_name;
        public String start_place;
        public String end_place;
        public int consumer_id;
        public String consumer_needs;
        public int product_quantity;
        public double product_unit;
        /**
         * Times are TimeBean objects, as in OrderBean.
         */
        public TimeBean create_time;
        public TimeBean end_time;
        public TimeBean arrival_time;
        public int have_contract;
        public String remarks;
        public int supplier_id;
        public String module_icon;
    }
}
