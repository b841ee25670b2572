package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of dic/getCity: the cities that have a credit score and all cities.
 */
public class CityDataBean {

    private List<CityBean> coinCityList;
    private List<CityBean> cityList;

    public List<CityBean> getCoinCityList() {
        return coinCityList;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
