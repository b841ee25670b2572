// Stand-in for com.tbruyelle.rxpermissions2.RxPermissionsFragment (RxPermissions library, not
// served): the headless fragment that calls requestPermissions and hands the runtime's answer
// back to RxPermissions.
package com.tbruyelle.rxpermissions2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    interface Answer {
        void onAnswer(String[] permissions, int[] grantResults);
    }

    private Answer mAnswer;

    void request(String[] permissions, Answer answer) {
        mAnswer = answer;
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE && mAnswer != null) {
            Answer answer = mAnswer;
            mAnswer = null;
            answer.onAnswer(permissions, grantResults);
        }
    }
}
