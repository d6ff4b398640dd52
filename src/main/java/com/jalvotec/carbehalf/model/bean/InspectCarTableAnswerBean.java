/*
 * Holds one answer option (id, name, state) and a selection flag that Gson does not read when it
 * honours Expose.
 */
package com.jalvotec.carbehalf.model.bean;

import com.google.gson.annotations.Expose;

public class InspectCarTableAnswerBean {

    public int option_id;
    public String option_name;
    public int state;
    @Expose(deserialize = false)
    public boolean isSelect = false;
}
