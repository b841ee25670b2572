package com.caldanor.urbancredit_jinzhong.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a detail screen: a title (key) and a value (the field name vlaue is kept as the
 * screens write it); type "1"/"2"/"3" picks the row layout, and the image rows carry their files.
 */
public class DetailsBean implements Serializable {

    public String key;
    public String vlaue;
    public String type;
    public String imageHandle;
    public List<String> imageList;
    public List<String> fileList;
}
