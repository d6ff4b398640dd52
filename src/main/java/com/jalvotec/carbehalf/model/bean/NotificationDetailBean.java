/*
 * Holds a notification's full content, creation time, title, type name and author.
 */
package com.jalvotec.carbehalf.model.bean;

public class NotificationDetailBean {

    public String content;
    public String create_time;
    public String title;
    public String type_name;
    public String author;
}
