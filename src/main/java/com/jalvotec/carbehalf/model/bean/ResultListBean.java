/*
 * Generic wrapper whose data is a List of T, with a token, status code, message and success flag;
 * unlike ResultDataBean, it has no id field.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 同ResultDataBean
 * </pre>
 */
public class ResultListBean<T> {

    public String token;
    public int statusCode;
    public String msg;
    public List<T> data;
    public boolean success;
}
