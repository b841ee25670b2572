package com.caldanor.urbancredit_jinzhong.model.bean.requestbean;

/**
 * The app edit request; fastjson writes it whole as the request's JSON (service/upService): the
 * city and the ids of the apps the user keeps, comma separated.
 */
public class AppEditRequestBean {

    private String city_id;
    private String service_ids;

    public AppEditRequestBean(String city_id, String service_ids) {
        this.city_id = city_id;
        this.service_ids = service_ids;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getService_ids() {
        return service_ids;
    }
}
