/*
 * Groups the callback interfaces of the ad flow: show and click events, native-ad load results as
 * a NativeData list or a failure reason, download and install progress keyed by APK name, and
 * video load and playback events. Implementations receive these calls; nothing here raises them.
 */
package evtevel.ad.union.core.reward;

import com.qapp.appunion.sdk.newapi.NativeData;

import java.util.List;

/** An ad that reports when it is shown and clicked, with the native ad's load, download and video listeners. */
public interface AdInteractionHost {

    interface InteractionListener {
        void onShow();

        void onClick();
    }

    interface NativeLoadListener {
        void onLoaded(List<NativeData> list);

        void onLoadFailed(String reason);
    }

    interface DownloadListener {
        void onDownloadStart(String apkName);

        void onDownloadProgress(int progress, String apkName);

        void onDownloadFinish(String apkName);

        void onDownloadFailed(String apkName, String reason);

        void onInstalled(String apkName, String finishcount);
    }

    interface VideoListener {
        void onVideoPlayStart();

        void onVideoLoaded();

        void onVideoLoadFailed(String reason);

        void onVideoPlayError(String reason);

        void onVideoPlayFinish();

        void onVideoPause();
    }
}
