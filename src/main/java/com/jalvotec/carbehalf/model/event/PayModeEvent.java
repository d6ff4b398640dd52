/*
 * Event carrying one ThreeAccountBean in a public field, stored as the given reference.
 */
package com.jalvotec.carbehalf.model.event;

import com.jalvotec.carbehalf.model.bean.ThreeAccountBean;

public class PayModeEvent {
    public ThreeAccountBean mThreeAccountBean;

    public PayModeEvent(ThreeAccountBean threeAccountBean) {
        mThreeAccountBean = threeAccountBean;
    }
}
