/*
 * Stands in for com.libAD.adapter.HeadlineAdapter of the vimedia ad aggregator's headline
 * (ByteDance) adapter (not served): only the log tag that the project's headline ad pages use.
 */
package com.libAD.adapter;

public class HeadlineAdapter {
    public static final String TAG = "HeadlineAdapter";
}
