package com.jalvotec.carbehalf.model.bean;

public class ExpirationTimeBean {

    public String end_time;
    public int remind_type_id;
    public String type_name;
    public String real_name;
    public String moblie_no;
    /**
     * A double, so fractional values survive. kilometer in EntryCarInfoBean is an int.
     */
    public double next_check_km;
}
