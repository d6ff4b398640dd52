/*
 * Holds one order in flat form together with the supplier's full profile: identity and licence
 * documents, contact data, module, level, state and a medal list.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class OrderByMidAndCidBean {

    public SupplierInfoBean supplierInfo;
    public String order_no;
    public int service_module_id;
    public int order_state_id;
    public String state_name;
    /**
     * supplier_id is a String here, while OrderBean and OrderDetailBean hold it as an int.
     */
    public String supplier_id;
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
     * The three times are plain strings, not TimeBean, so no date structure is built when this
     * bean is filled.
     */
    public String create_time;
    public String end_time;
    public String arrival_time;
    public int have_contract;
    public String remarks;
    public String module_name;

    /**
     * A profile much larger than OrderDetailBean's supplier part, which has only head image,
     * phone, device type, names and id.
     */
    public static class SupplierInfoBean {

        public String self_photo;
        public String driver_license_photo;
        public String create_time;
        public String driver_license_no;
        public String id_card_photo;
        public String id_card_no;
        public String device_type;
        public String token;
        public String moblie_no;
        public String sex;
        public String head_img;
        public int service_module_id;
        public String native_place;
        public String real_name;
        public String brithday;
        public String nick_name;
        public int id;
        public String level_name;
        public String state_name;
        public String service_module_name;
        public List<MedalInfoBean> medalInfo;

        /**
         * Separate from ModuleInfoBean.MedalInfoBean despite having the same two fields, so a list
         * of one type cannot be assigned to the other.
         */
        public static class MedalInfoBean {

            public int medal_id;
            public String medal_name;
        }
    }
}
