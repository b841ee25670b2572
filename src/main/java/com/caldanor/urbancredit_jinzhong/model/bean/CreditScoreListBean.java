package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One row of the credit score list, built by CreditScoreActivity.
 */
public class CreditScoreListBean {

    private String name;
    private int creditScore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }
}
