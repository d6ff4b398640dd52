/*
 * Middle level of the expandable inspection table: a project row with item type 1 and level 1. It
 * sits under the level-0 category bean and above the type-2 child node beans.
 */
package com.jalvotec.carbehalf.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InspectCarTableProjectBean extends AbstractExpandableItem<InspectCarTableChildNodeBean> implements MultiItemEntity {

    public String column_name;
    public int column_id;
    public int parent_id;

    public List<InspectCarTableImageBean> imgList;
    public List<InspectCarTableAnswerBean> answerList;
    /**
     * Like imgList and answerList, this is a plain field; nothing here copies it into the parent
     * class's sub items.
     */
    public List<InspectCarTableChildNodeBean> childNode;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
