/*
 * Holds a total count and a list of order entries.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class OrderBean {

    public int totalCount;

    public List<OrderInfoBean> orderInfo;

    /**
     * Each entry carries the module, state, both parties, start and end places, quantity, unit
     * price, contract flag and three time values.
     */
    public static class OrderInfoBean {

        public String order_no;
        public int service_module_id;
        public int order_state_id;
        public String module_name;
        public String state_name;
        public String supplier_name;
        public String supplier_moblie_no;
        public String start_place;
        public String end_place;
        public int consumer_id;
        public String consumer_needs;
        public String consumer_name;
        public String consumer_moblie_no;
        public int product_quantity;
        public double product_unit;
        public String type_name;
        /**
         * Times are TimeBean objects here, while OrderByMidAndCidBean holds fields of the same
         * names as strings, so the two beans cannot read the same time data interchangeably.
         */
        public TimeBean create_time;
        public TimeBean end_time;
        public TimeBean arrival_time;
        public int have_contract;
        public String remarks;
        public int supplier_id;
    }
}
