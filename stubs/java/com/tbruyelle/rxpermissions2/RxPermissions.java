// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions library, not served).
// requestEach asks the Android runtime: permissions already granted (checkSelfPermission) are
// answered at once; the others are asked with requestPermissions from a headless fragment added
// to the given fragment, as the library does. One Permission per name is emitted, in the order
// asked, once the runtime has answered, then the Observable completes.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Fragment mFragment;

    public RxPermissions(@NonNull Fragment fragment) {
        mFragment = fragment;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> ask = new ArrayList<>();
                for (String permission : permissions) {
                    // Unlike the library, a permission revoked by device policy is not answered as
                    // denied straight away here; it is asked like any other permission that is not
                    // yet granted.
                    if (ContextCompat.checkSelfPermission(mFragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        ask.add(permission);
                    }
                }
                if (ask.isEmpty()) {
                    for (String permission : permissions) {
                        emitter.onNext(new Permission(permission, true, false));
                    }
                    emitter.onComplete();
                    return;
                }
                RxPermissionsFragment fragment = getRxPermissionsFragment();
                // The library lets overlapping requests for the same permission share one pending
                // answer; here the fragment keeps only the callback of the latest request.
                fragment.request(ask.toArray(new String[0]), new RxPermissionsFragment.Answer() {
                    @Override
                    public void onAnswer(String[] asked, int[] grantResults) {
                        for (String permission : permissions) {
                            boolean granted = true;
                            for (int i = 0; i < asked.length; i++) {
                                if (asked[i].equals(permission)) {
                                    granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                                }
                            }
                            emitter.onNext(new Permission(permission, granted,
                                    !granted && mFragment.shouldShowRequestPermissionRationale(permission)));
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private RxPermissionsFragment getRxPermissionsFragment() {
        FragmentManager fragmentManager = mFragment.getChildFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
