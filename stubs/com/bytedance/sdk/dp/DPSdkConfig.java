/*
 * Stands in for com.bytedance.sdk.dp.DPSdkConfig of ByteDance's content SDK (DP, not served): the start-up
 * settings, with the members that the project calls.
 */
package com.bytedance.sdk.dp;

public final class DPSdkConfig {

    final boolean debug;
    final boolean needInitAppLog;
    final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        debug = builder.debug;
        needInitAppLog = builder.needInitAppLog;
        initListener = builder.initListener;
    }

    /** Hears whether the SDK started. */
    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    public static final class Builder {
        private boolean debug;
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder needInitAppLog(boolean needInitAppLog) {
            this.needInitAppLog = needInitAppLog;
            return this;
        }

        public Builder initListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
