/*
 * Holds a vehicle's details, a status code, a message and a list of image entries, each holding
 * only an image path.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class EntryCarInfoBean {

    public int id;
    public String first_on_date;
    public String car_type;
    public String brand;
    public String colors;
    public int kilometer;
    public double emissions;
    public int oil_box_capacity;
    public String engine_no;
    public String car_state;
    public int statusCode;
    public String msg;
    /**
     * Nothing here initialises this list, so it stays null until something assigns it.
     */
    public List<ImgListBean> img_list;

    public static class ImgListBean {

        public String img_path;
    }
}
