/*
 * Shows a full-screen banner picked at random from the cached server response in
 * appData.HttpResponse. onCreate first sets up the shared ImageLoader, then adds press-scale
 * effects and click listeners to the close button and the banner image, and sizes the close button
 * through AppData scaling. It then parses the response. When game.banner has entries, it picks
 * one, keeps its "pn" value in package_name and loads two images: the close icon into name_close,
 * and the banner into a new ImageView that is handed to BannerImageListener. An empty banner list
 * or a JSON error closes the activity.
 */
package com.welritia.mindioffline;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.utils.AppData;

import anim.ScaleButtonEffect;
import imageload.BannerImageListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Banner_activity extends BaseGameActivity {

    // declare variables
    public ImageView name_close, banner_image;
    public DisplayImageOptions img_loader_options;
    public ImageLoaderConfiguration img_loader_config;
    /**
     * Stays empty unless a banner entry is chosen and its "pn" field is read.
     */
    public String package_name = "";
    public ProgressBar progressbar;

    public final AppData appData = AppData.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppData.strictmode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);

        // Images are decoded as RGB_565 and cached in memory. An empty URI or a failed load shows
        // default_action_icon instead.
        img_loader_options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.default_action_icon) // resource or drawable
                .showImageOnFail(R.drawable.default_action_icon) // resource or drawable
                .cacheInMemory(true)
                .build();
        // This configuration uses img_loader_options as its default. Initialising the singleton
        // with it must happen before the displayImage calls below.
        img_loader_config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(img_loader_options)
                .memoryCacheSize(41943040) // 40 Mb
                .diskCacheSize(104857600) // 100 Mb
                .threadPoolSize(10)
                .build();
        ImageLoader.getInstance().init(img_loader_config);

        banner_image = (ImageView) findViewById(R.id.img_banner_image);
        name_close = (ImageView) findViewById(R.id.btn_name_close);
        progressbar = findViewById(R.id.progressbar);

        // Both views get the same press effect: a 50 ms scale-down and a 125 ms scale-up with a
        // shared interpolator, cancelled when the finger moves. Clicks go to BannerCloseListener
        // and RateAppClickListener, and each is given this activity.
        ScaleButtonEffect closeAnimator = ScaleButtonEffect.attach(name_close);
        closeAnimator.enableCancelOnMove();
        closeAnimator.downDuration = 50L;
        closeAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        closeAnimator.downInterpolator = interpolator;
        closeAnimator.upInterpolator = interpolator;
        closeAnimator.setClickListener(new BannerCloseListener(this));
        ScaleButtonEffect bannerAnimator = ScaleButtonEffect.attach(banner_image);
        bannerAnimator.enableCancelOnMove();
        bannerAnimator.downDuration = 50L;
        bannerAnimator.upDuration = 125L;
        bannerAnimator.downInterpolator = interpolator;
        bannerAnimator.upInterpolator = interpolator;
        bannerAnimator.setClickListener(new RateAppClickListener(this));

        // The close button is 88 units square with 20-unit top and right margins, converted by
        // appData's scaling helpers. Both sides use getwidth1, so the button stays square on any
        // screen.
        ConstraintLayout.LayoutParams close_layout = (ConstraintLayout.LayoutParams) name_close.getLayoutParams();
        close_layout.width = appData.getwidth1(88);
        close_layout.height = appData.getwidth1(88);
        close_layout.topMargin = appData.getheight1(20);
        close_layout.rightMargin = appData.getwidth1(20);

        try {
            // A malformed response or a missing key throws JSONException, which is logged.
            // The screen then closes, as with an empty banner list.
            JSONObject json = new JSONObject(appData.HttpResponse);

            // The banner array is looked up again from json at each use rather than kept in a
            // local.
            if (json.getJSONObject("game").getJSONArray("banner").length() > 0) {
                Random random = new Random();
                // nextInt(n) returns 0 to n-1. With three banners, for example, randomValue is 0,
                // 1 or 2, so it is always a valid index.
                int randomValue = random.nextInt(json.getJSONObject("game").getJSONArray("banner").length());

                // This ImageView comes from code, not from the layout. BannerImageListener
                // receives it together with the activity once the banner loads.
                ImageView imageView = new ImageView(this);

                package_name = json.getJSONObject("game").getJSONArray("banner").getJSONObject(randomValue).getString("pn");

                String url1 = json.getJSONObject("game").getJSONArray("banner").getJSONObject(randomValue).getString("bcpath");
                String url2 = json.getJSONObject("game").getJSONArray("banner").getJSONObject(randomValue).getString("banner");

                // The close button's image is replaced by the one at bcpath.
                // SimpleImageLoadingListener adds no handling of its own.
                ImageLoader.getInstance()
                        .displayImage(url1, name_close, img_loader_options, new SimpleImageLoadingListener());

                ImageLoader.getInstance()
                        .displayImage(url2, imageView, img_loader_options, new BannerImageListener(this, imageView, false));
            } else {
                finish();
            }
        } catch (JSONException error) {
            error.printStackTrace();
            finish();
        }
    }
}
