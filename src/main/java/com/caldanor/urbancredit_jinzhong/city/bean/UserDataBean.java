package com.caldanor.urbancredit_jinzhong.city.bean;

/**
 * Reply of app/account/queryAccountInfo: the profile the screens copy into KernelApplication.
 */
public class UserDataBean {

    private String acId;
    private String scoreName;
    /**
     * Boxed: callers append "" and a missing score reads "null".
     */
    private Integer creditScore;
    /**
     * 1 = real-name verified.
     */
    private int isAttestation;
    private String creditLevelName;
    /**
     * Boxed for the same reason as creditScore.
     */
    private Integer id;
    private String headPortraitUrl;
    private String telephone;
    private String name;
    private String identityCard;
    private String userName;

    public String getAcId() {
        return acId;
    }

    public String getScoreName() {
        return scoreName;
    }

    public Integer getCreditScore() {
        return creditScore;
    }

    public int getIsAttestation() {
        return isAttestation;
    }

    public String getCreditLevelName() {
        return creditLevelName;
    }

    public Integer getId() {
        return id;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getUserName() {
        return userName;
    }
}
