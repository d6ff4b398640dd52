/*
 * Holds one notification summary: a string id, a title and a creation time.
 */
package com.jalvotec.carbehalf.model.bean;

public class NotificationBean {

    public String id;
    public String title;
    public String create_time;
}
