/*
 * Event carrying a list of ModuleBean objects in a public field, stored as the given reference.
 */
package com.jalvotec.carbehalf.model.event;

import com.jalvotec.carbehalf.model.bean.ModuleBean;

import java.util.List;

public class ModuleEvent {

    public List<ModuleBean> mModuleBeans;

    public ModuleEvent(List<ModuleBean> moduleBeans) {
        mModuleBeans = moduleBeans;
    }
}
