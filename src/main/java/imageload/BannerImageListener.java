package imageload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welritia.mindioffline.Banner_activity;

/**
 * Loads the banner picture for Banner_activity. The image view it is given may be a detached one
 * (attached == false): then the loaded bitmap is put on the screen's banner image. The progress bar
 * is hidden once loading ends either way.
 */
public final class BannerImageListener implements ImageLoadingListener {
    public final Banner_activity banner;
    public final ImageView imageView;
    public final boolean attached;

    public BannerImageListener(Banner_activity banner, ImageView imageView, boolean attached) {
        this.banner = banner;
        this.imageView = imageView;
        this.attached = attached;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        banner.progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        banner.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        banner.progressbar.setVisibility(View.GONE);
        if (!attached) {
            banner.banner_image.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        banner.progressbar.setVisibility(View.GONE);
    }
}
