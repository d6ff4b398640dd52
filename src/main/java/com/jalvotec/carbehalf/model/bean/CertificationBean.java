/*
 * Holds identity verification data: names, an ID number, three document photo paths, remarks and a
 * state name.
 */
package com.jalvotec.carbehalf.model.bean;

public class CertificationBean {

    public int id;

    public String real_name;
    public String id_card_no;
    public String id_card_photo;
    public String self_photo;
    public String driver_license_photo;

    public String remarks;
    public String state_name;
    public String driver_img;
}
