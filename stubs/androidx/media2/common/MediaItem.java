/*
 * Stand-in for androidx.media2.common.MediaItem of AndroidX media2 (not served): one item to play, with
 * its metadata. Only the members that the project calls.
 */
package androidx.media2.common;

public class MediaItem {

    private MediaMetadata metadata;

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
