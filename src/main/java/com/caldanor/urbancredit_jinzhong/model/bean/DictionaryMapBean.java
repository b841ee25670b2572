package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;
import java.util.Map;

/**
 * The cached dictionary, lists by dictionary type (hy_lx, qy_lx, gr_zw, service_phone ...).
 */
public class DictionaryMapBean {

    public Map<String, List<DictionaryBean>> map;
}
