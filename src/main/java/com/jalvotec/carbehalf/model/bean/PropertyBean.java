package com.jalvotec.carbehalf.model.bean;

/**
 * <pre>
 *     desc   : 属性
 * </pre>
 */
public class PropertyBean {

    public String dymc_key;
    public String dymc_value;
    /**
     * Stays 0 when the JSON leaves the key out.
     */
    public int dymc_category = 0;

}
