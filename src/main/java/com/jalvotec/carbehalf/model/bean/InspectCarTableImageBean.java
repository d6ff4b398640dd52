/*
 * Holds one image path and the checkcar_value_id it belongs to.
 */
package com.jalvotec.carbehalf.model.bean;

public class InspectCarTableImageBean {

    public String img_path;
    public int checkcar_value_id;

}
