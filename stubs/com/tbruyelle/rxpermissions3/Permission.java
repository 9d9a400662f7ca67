/*
 * Stands in for com.github.tbruyelle:rxpermissions (RxJava 3), which no served registry carries:
 * the result of one permission request.
 */
package com.tbruyelle.rxpermissions3;

/**
 * Compares by identity, while the library's Permission overrides equals and hashCode.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
