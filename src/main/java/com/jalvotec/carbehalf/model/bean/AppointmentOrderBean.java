/*
 * Holds an order's number, module id and consumer id, all three kept as strings.
 */
package com.jalvotec.carbehalf.model.bean;

public class AppointmentOrderBean {

    public String order_no;
    public String service_module_id;
    public String consumer_id;
}
