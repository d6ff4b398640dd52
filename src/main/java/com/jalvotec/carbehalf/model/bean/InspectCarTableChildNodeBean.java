/*
 * Leaf row of the inspection table with item type 2. It holds fields read from the server and
 * fields the user fills in to send back, and its Expose flags split the two directions.
 */
package com.jalvotec.carbehalf.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.util.List;

public class InspectCarTableChildNodeBean implements MultiItemEntity {

    /**
     * Fields marked serialize = false are only read in; those marked deserialize = false (list,
     * order_no, valuez, remark) are only written out.
     */
    @Expose(serialize = false)
    public String column_name;
    @Expose
    public int column_id;
    @Expose(serialize = false)
    public int parent_id;
    @Expose(deserialize = false)
    public List<String> list;
    @Expose(deserialize = false)
    public String order_no;
    @Expose(deserialize = false)
    public int valuez;
    @Expose(deserialize = false)
    public String remark;
    /**
     * -1 means that no answer has been picked yet. It is excluded in both directions, so it stays
     * local.
     */
    @Expose(deserialize = false, serialize = false)
    public int selectedAnswerPosition = -1;

    /**
     * Lists that are only read in and never written back, so edits to them do not reach the
     * outgoing data.
     */
    @Expose(serialize = false)
    public List<InspectCarTableImageBean> imgList;
    @Expose(serialize = false)
    public List<InspectCarTableAnswerBean> answerList;
    //one child node has multi child node
    @Expose(serialize = false)
    public List<InspectCarTableChildNodeBean> childNode;

    @Override
    public int getItemType() {
        return 2;
    }
}
