package com.jalvotec.carbehalf.model.bean;

/**
 * <pre>
 *     desc   : 订单评价
 * </pre>
 */
public class OrderAssessBean {

    /**
     * The answer of postQueryOrderAssessInfo; no screen reads its fields yet.
     */
    public static class OrderAssessInfoBean {
    }
}
