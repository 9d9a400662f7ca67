/*
 * Stands in for com.github.tbruyelle:rxpermissions (RxJava 2), which no served registry carries:
 * the members the project calls. A request answers whether every permission is granted now; no system
 * dialog is raised.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Given no permissions, this emits true, while the library throws IllegalArgumentException.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String name : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
        }
        return Observable.just(granted);
    }
}
