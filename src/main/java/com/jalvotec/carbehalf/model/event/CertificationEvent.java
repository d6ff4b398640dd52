/*
 * Event carrying one CertificationBean in a public field, stored exactly as the reference given.
 */
package com.jalvotec.carbehalf.model.event;

import com.jalvotec.carbehalf.model.bean.CertificationBean;

public class CertificationEvent {

    public CertificationBean mCertificationBean;

    public CertificationEvent(CertificationBean certificationBean) {
        mCertificationBean = certificationBean;
    }
}
