/*
 * Holds two money amounts as doubles: an entrance fee and a spread award.
 */
package com.jalvotec.carbehalf.model.bean;

public class MemberCostBean {

    public double entrance_fee;
    public double spread_award;
}
