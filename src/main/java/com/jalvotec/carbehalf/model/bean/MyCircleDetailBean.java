/*
 * Holds one module's name and six double values that cover ratios, units, quantities and money
 * totals.
 */
package com.jalvotec.carbehalf.model.bean;

public class MyCircleDetailBean {

    public String module_name;
    public double directd_extraction_ratio;
    public double product_unit;
    public double rebate_base;
    public double product_quantity;
    public double return_money;
    public double service_total;
}
