/*
 * Stands in for com.github.tbruyelle:rxpermissions (RxJava 3), which no served registry carries:
 * the members the project calls. A request answers each permission with its current state (granted,
 * or refused with or without a rationale to show); no system dialog is raised.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Given no permissions, this completes empty, while the library throws
     * IllegalArgumentException; the library's request emits one Boolean, and its requestEach emits
     * Permissions like these.
     */
    public Observable<Permission> request(String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            results.add(new Permission(name, granted, !granted && activity.shouldShowRequestPermissionRationale(name)));
        }
        return Observable.fromIterable(results);
    }
}
