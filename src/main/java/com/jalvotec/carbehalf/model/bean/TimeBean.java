package com.jalvotec.carbehalf.model.bean;

/**
 * <pre>
 *     desc   : 服务端序列化的时间
 * </pre>
 */
public class TimeBean {

    /**
     * Milliseconds since the epoch.
     */
    public long time;
}
