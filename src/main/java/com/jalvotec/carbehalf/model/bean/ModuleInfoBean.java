/*
 * Holds a module's id and name, plus a list of medals that each carry an id and a name.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class ModuleInfoBean {

    public int module_id;
    public String module_name;
    public List<MedalInfoBean> medalInfo;

    public static class MedalInfoBean {

        public int medal_id;
        public String medal_name;
    }
}
