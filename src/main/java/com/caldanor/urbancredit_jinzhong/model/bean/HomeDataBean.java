/*
 * Lists the home modules as type and state pairs behind getters, with no setters.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * The home modules; state 1 turns a module on, 0 off.
 */
public class HomeDataBean {

    private List<HomeManageListBean> homeManageList;

    public List<HomeManageListBean> getHomeManageList() {
        return homeManageList;
    }

    public static class HomeManageListBean {

        private String type;
        /**
         * This is a primitive int, so a module whose state was never set reads 0, which means off.
         */
        private int state;

        public String getType() {
            return type;
        }

        public int getState() {
            return state;
        }
    }
}
