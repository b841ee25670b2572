/*
 * The splash presenter checks for a first run, and the view answers through goGuide or goHome.
 */
package com.caldanor.urbancredit_jinzhong.contract;

public interface SplashContract {

    interface ISplash extends BaseContract.IBase {
        void goHome();

        void goGuide();
    }

    interface ISplashPresenter extends BaseContract.IBasePresenter {
        void isAppFirstRun();
    }
}
