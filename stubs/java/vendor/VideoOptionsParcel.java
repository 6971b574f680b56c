// Stand-in for the Google Mobile Ads SDK's video options parcel (renamed in an older build of
// the app).
package vendor;

public class VideoOptionsParcel {
    public final boolean startMuted;

    public VideoOptionsParcel(VideoSettings settings) {
        startMuted = settings.startMuted;
    }
}
