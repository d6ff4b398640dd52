package com.jalvotec.carbehalf.model.bean;

/**
 * <pre>
 *     desc   : 服务器返回的参数实体类
 *              使用泛型
 *              字段与后台一一对应
 *              若返回类型为 -> {"total":5} ,则在使用此类时传递一个实体bean,如
 *              maybe like this: ResultDataBean<TestOneBean>
 *              TestOneBean{ public String total; }
 * </pre>
 */
public class ResultDataBean<T> {

    /**
     * T is erased at runtime, so parse with a Gson TypeToken for the full type. Otherwise data
     * comes back as a generic map.
     */
    public T data;

    public int statusCode;

    public String msg;

    public String token;

    public int id;

    /**
     * success and statusCode are separate fields read as sent, and nothing here ties them
     * together.
     */
    public boolean success;
}
