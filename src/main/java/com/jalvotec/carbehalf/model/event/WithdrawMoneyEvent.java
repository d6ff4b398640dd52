/*
 * Event carrying one ThreeAccountBean in a public field, stored exactly as the reference given.
 */
package com.jalvotec.carbehalf.model.event;

import com.jalvotec.carbehalf.model.bean.ThreeAccountBean;

public class WithdrawMoneyEvent {
    public ThreeAccountBean mThreeAccountBean;

    public WithdrawMoneyEvent(ThreeAccountBean threeAccountBean) {
        mThreeAccountBean = threeAccountBean;
    }
}
