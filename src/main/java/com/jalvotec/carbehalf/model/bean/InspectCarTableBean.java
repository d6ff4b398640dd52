/*
 * Top level of a three-level expandable inspection list: a category row with its project entries,
 * reporting item type 0 and level 0.
 */
package com.jalvotec.carbehalf.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InspectCarTableBean extends AbstractExpandableItem<InspectCarTableProjectBean> implements MultiItemEntity {

    public int id;
    public String class_name;

    /**
     * A plain field; nothing in this class copies it into the sub items that
     * AbstractExpandableItem holds.
     */
    public List<InspectCarTableProjectBean> projectList;

    @Override
    public int getItemType() {
        // Type 0 differs from the 1 and 2 used by the project and child node beans, which lets
        // multi-type rows be told apart.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
