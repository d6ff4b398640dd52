/*
 * Holds a total count and a list of advertisement entries, each with text, an image path, a type
 * name and a URL.
 */
package com.jalvotec.carbehalf.model.bean;

import java.util.List;

public class AdsBean {

    /**
     * A separate value; nothing here ties it to the size of advertisementInfo.
     */
    public int totalCount;
    public List<AdvertisementInfoBean> advertisementInfo;

    public static class AdvertisementInfoBean {

        public String description;
        public String img_path;
        public String title;
        public String type_name;
        public String url;
    }
}
