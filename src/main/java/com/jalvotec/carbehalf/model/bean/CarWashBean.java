/*
 * Holds one location entry: id, name, phone, coordinates, address, type and a double distance.
 */
package com.jalvotec.carbehalf.model.bean;

public class CarWashBean {

    public int id;
    public String namez;
    public String tel;
    public double latitude;
    public double longitude;
    public String address;
    public int type_id;
    public String points;
    public String type_name;
    public double distance;
}
