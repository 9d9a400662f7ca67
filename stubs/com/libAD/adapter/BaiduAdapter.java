/*
 * Stand-in for com.libAD.adapter.BaiduAdapter of the vimedia ad aggregator's Baidu adapter (not
 * served): only the log tag that the project's Baidu ad listeners use.
 */
package com.libAD.adapter;

public class BaiduAdapter {
    public static final String TAG = "BaiduAdapter";
}
