/*
 * Shows an AdMob native ad, either app-install or content, inside the interstitial activity from
 * GGMediationActivity, and reports its open, close and click signals. onCreate takes the ad view
 * from CampaignManager and then the parent chain runs: the open signal is built first, then
 * renderLayout picks a layout by the ad's runtime type. Each render method inflates its layout,
 * binds only the assets the ad supplies, links the views to the ad and arms one-shot click
 * tracking on the container. The bitmaps are decoded from the campaign file cache by URL rather
 * than taken from the ad object.
 */
package com.greedygame.android.core.mediation.admob;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.welritia.mindioffline.R;
import com.greedygame.android.core.c.SignalEvent;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.mediation.GGAdView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.reporting.a.SignalParam;
import com.greedygame.android.core.reporting.a.SignalReporter;
import com.greedygame.android.core.reporting.a.SignalUtils;

import java.io.File;
import java.util.List;

/**
 * Activity to be used for UII for AdMob native ads.
 */
public class GGAdMobActivity extends GGMediationActivity {

    /**
     * Inflates the app-install layout and fills it. Every asset is optional: a view is filled and
     * registered with the ad view only when the ad returns a non-null value, so missing assets
     * leave the layout's defaults in place.
     */
    private void renderAppInstallLayout(NativeAppInstallAd nativeAppInstallAd) {
        setContentView(R.layout.gg_admob_appinstall);
        // Stretches the window to full width and height again after inflation, in line with the
        // parent classes.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .MATCH_PARENT);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) findViewById(R.id.admob_appinstall);

        // Subview must be set on the adView

        // Set the headline
        if (nativeAppInstallAd.getHeadline() != null) {
            TextView headline = (TextView) findViewById(R.id.appinstall_headline);
            headline.setText(nativeAppInstallAd.getHeadline());
            adView.setHeadlineView(headline);
        }

        // Set the Icon
        if (nativeAppInstallAd.getIcon() != null) {
            ImageView iconView = (ImageView) findViewById(R.id.appinstall_icon);
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();

            // The icon comes from the cached file for the ad unit's icon URL, not from the
            // drawable in the ad. If decoding fails the bitmap is null and the layout's default
            // image stays, but the view is still registered as the icon.
            String icon_url = mGGAdView.getAdUnit().getIconUrl();
            File iconFilePath = CampaignManager.getInstance().getFileCache().getFile(icon_url);

            bitmap = BitmapFactory.decodeFile(iconFilePath.toString(), options);
            if (bitmap != null) {
                iconView.setImageBitmap(bitmap);
            }
            adView.setIconView(iconView);
        }

        // If video is present give preference to it
        if (nativeAppInstallAd.getVideoController().hasVideoContent()) {
            // A video takes priority. The image branch below runs only when there is no video
            // content and the ad's first image is non-null.
            MediaView mediaView = (MediaView) findViewById(R.id.appInstallMedia);
            mediaView.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaView);
        }
        // Or else set image
        else if (nativeAppInstallAd.getImages() != null && !nativeAppInstallAd.getImages().isEmpty()
                && nativeAppInstallAd.getImages().get(0) != null) {
            ImageView imageView = (ImageView) findViewById(R.id.appinstall_image);
            imageView.setVisibility(View.VISIBLE);
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();

            // The image URL is read from CampaignManager's current ad view, not from mGGAdView.
            // The ad's own image list only decides whether this branch runs.
            String image_url = CampaignManager.getInstance().getAdView().getAdUnit().getImageUrl();
            File imageFileName = CampaignManager.getInstance().getFileCache().getFile(image_url);

            bitmap = BitmapFactory.decodeFile(imageFileName.toString(), options);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            adView.setImageView(imageView);
        }

        // Set the call to action
        if (nativeAppInstallAd.getCallToAction() != null) {
            TextView cta = (TextView) findViewById(R.id.appinstall_cta);
            cta.setText(nativeAppInstallAd.getCallToAction());
            adView.setCallToActionView(cta);
        }

        // Set the rating
        if (nativeAppInstallAd.getStarRating() != null) {
            // A rating is shown only if its integer part is non-zero, so 0.5 is skipped and 4.5 is
            // shown.
            if (nativeAppInstallAd.getStarRating().intValue() != 0) {
                RatingBar ratingBar = (RatingBar) findViewById(R.id.appinstall_rating);
                ratingBar.setNumStars(5);
                // The rating is converted through its string form, for example 4.5 becomes "4.5"
                // and then 4.5f, on a bar fixed at five stars.
                ratingBar.setRating(Float.parseFloat(nativeAppInstallAd.getStarRating().toString
                        ()));
                adView.setStarRatingView(ratingBar);
            }
        }

        // Set the price TextView
        if (nativeAppInstallAd.getPrice() != null) {
            TextView priceView = (TextView) findViewById(R.id.appinstall_price);
            // The layout may lack a price view, so the null check keeps a missing view from
            // stopping the rest of the binding.
            if (priceView != null) {
                priceView.setText(nativeAppInstallAd.getPrice());
                adView.setPriceView(priceView);
            }
        }

        // Set the Body
        if (nativeAppInstallAd.getBody() != null) {
            // The body goes in the description view. If there is no body the headline is used
            // instead, and nothing is set when the layout has no description view.
            if (findViewById(R.id.appinstall_desc) != null) {
                TextView desc = (TextView) findViewById(R.id.appinstall_desc);
                desc.setText(nativeAppInstallAd.getBody());
                adView.setBodyView(desc);
            }
        } else if (nativeAppInstallAd.getHeadline() != null) {
            if (findViewById(R.id.appinstall_desc) != null) {
                TextView desc = (TextView) findViewById(R.id.appinstall_desc);
                desc.setText(nativeAppInstallAd.getHeadline());
                adView.setBodyView(desc);
            }
        }

        // Set the store extras
        if (nativeAppInstallAd.getStore() != null) {
            TextView storeExtras = (TextView) findViewById(R.id.appinstall_store);
            storeExtras.setText(nativeAppInstallAd.getStore());
            adView.setStoreView(storeExtras);
        }

        // Set the close Button
        CloseImageView closeImageView = (CloseImageView) findViewById(R.id.appinstall_close);
        // The close button only finishes the activity, so the close signal is sent from onDestroy.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Called after all asset views are set, so the ad view tracks every registered subview.
        adView.setNativeAd(nativeAppInstallAd);

        // Arms touch tracking on the container. Only the first touch reports a click, and the
        // touch is still passed on to the ad's own views.
        registerClick(findViewById(R.id.gg_container));
    }

    /**
     * Builds the content-ad layout the same way as the app-install one: optional assets, a video
     * taking priority over an image, and cached bitmaps.
     */
    private void renderContentLayout(NativeContentAd nativeContentAd) {
        setContentView(R.layout.gg_admob_contentad);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .MATCH_PARENT);
        NativeContentAdView adView = (NativeContentAdView) findViewById(R.id.admob_contentad);

        // Subview must be set on the adView

        // Set the headline
        if (nativeContentAd.getHeadline() != null) {
            TextView headline = (TextView) findViewById(R.id.contentad_headline);
            headline.setText(nativeContentAd.getHeadline());
            adView.setHeadlineView(headline);
        }

        // Set the logo
        if (nativeContentAd.getLogo() != null) {
            ImageView iconView = (ImageView) findViewById(R.id.contentad_logo);
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The logo uses the ad unit's icon URL from the file cache, with the same null-bitmap
            // fallback as the app-install icon.
            String icon_url = mGGAdView.getAdUnit().getIconUrl();
            File iconFileName = CampaignManager.getInstance().getFileCache().getFile(icon_url);

            bitmap = BitmapFactory.decodeFile(iconFileName.toString(), options);
            if (bitmap != null) {
                iconView.setImageBitmap(bitmap);
            }
            adView.setLogoView(iconView);
        }

        // If video is present give preference to it
        if (nativeContentAd.getVideoController().hasVideoContent()) {
            MediaView mediaView = (MediaView) findViewById(R.id.appContentMedia);
            mediaView.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaView);
        }
        // Or else set image
        else if (nativeContentAd.getImages() != null && !nativeContentAd.getImages().isEmpty()
                && nativeContentAd.getImages().get(0) != null) {
            ImageView imageView = (ImageView) findViewById(R.id.contentad_image);
            imageView.setVisibility(View.VISIBLE);
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // As in the app-install layout, the image URL comes from CampaignManager's current ad
            // view.
            String image_url = CampaignManager.getInstance().getAdView().getAdUnit().getImageUrl();
            File imageFileName = CampaignManager.getInstance().getFileCache().getFile(image_url);

            bitmap = BitmapFactory.decodeFile(imageFileName.toString(), options);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            adView.setImageView(imageView);
        }

        // Set the call to action
        if (nativeContentAd.getCallToAction() != null) {
            TextView cta = (TextView) findViewById(R.id.contentad_cta);
            cta.setText(nativeContentAd.getCallToAction());
            adView.setCallToActionView(cta);
        }

        // Set the advertiser
        if (nativeContentAd.getAdvertiser() != null) {
            TextView advertizer = (TextView) findViewById(R.id.contentad_advertiser);
            advertizer.setText(nativeContentAd.getAdvertiser());
            adView.setAdvertiserView(advertizer);
        }

        // Set the description
        if (nativeContentAd.getBody() != null) {
            // The description text falls back to the headline, but unlike the app-install layout
            // it is not registered as the ad's body view.
            TextView description = (TextView) findViewById(R.id.contentad_desc);
            if (description != null) {
                description.setText(nativeContentAd.getBody());
            }
        } else if (nativeContentAd.getHeadline() != null) {
            TextView description = (TextView) findViewById(R.id.contentad_desc);
            if (description != null) {
                description.setText(nativeContentAd.getHeadline());
            }
        }

        // Set the close Button
        CloseImageView closeImageView = (CloseImageView) findViewById(R.id.content_closeBtn);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Link the ad object with the adView
        adView.setNativeAd(nativeContentAd);

        // Same one-shot click tracking on the container as the app-install layout.
        registerClick(findViewById(R.id.gg_container));
    }

    /**
     * Reports a single click event with three params: ad type, ad size and unit id.
     */
    @Override
    public void clickRegistered() {
        SignalParam adType;
        // Any ad that is not an app-install ad, a null ad included, is reported as a content ad.
        if (mGGAdView.getAd() instanceof NativeAppInstallAd) {
            adType = new SignalParam(SignalEvent.AD_TYPE_KEY.toString(), SignalUtils.encode
                    (GGAdView.AdType.ADMOB_APP_INSTALL_AD.toString()));
        } else {
            adType = new SignalParam(SignalEvent.AD_TYPE_KEY.toString(), SignalUtils.encode
                    (GGAdView.AdType.ADMOB_CONTENT_AD.toString()));
        }

        // Unlike the open and close signals, where "partner" holds CampaignManager's partner, here
        // it holds the ad size as width:height, for example a 320 by 250 ad gives "320:250".
        SignalParam partnerSize = new SignalParam("partner",
                SignalUtils.encode(mGGAdView.getSize().getWidth() + ":" + mGGAdView.getSize()
                        .getHeight()));
        // mUnitId is the "id" intent extra read in BaseActivity.onCreate. It is null if the intent
        // had no extras.
        SignalParam id = new SignalParam("unit_id", SignalUtils.encode(mUnitId));

        SignalReporter.getInstance().report(SignalEvent.UII_CLICK, adType, partnerSize, id);
    }

    /**
     * Called when the activity is first created. This is where you should do all of your normal
     * static set up--create views, bind data to lists, and so on. This method is passed a Bundle
     * object containing the activity's previous state, if that state was captured. Always followed
     * by onStart().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mGGAdView must be set before super.onCreate. That call builds the open signal, which
        // reads the ad type, and then calls renderLayout. If CampaignManager has no ad view, the
        // field stays null, nothing is rendered, and the open signal carries only unit_id and
        // partner.
        if (CampaignManager.getInstance().getAdView() != null) {
            mGGAdView = CampaignManager.getInstance().getAdView();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Adds an "ad" param after the parent's unit_id and partner. An ad of any other type adds no
     * "ad" param. The close signal is skipped entirely when the activity was restored from saved
     * state.
     */
    @Override
    public void populateCloseSignalData(List<SignalParam> params) {
        super.populateCloseSignalData(params);
        if (mGGAdView != null) {
            if (mGGAdView.getAd() instanceof NativeContentAd) {
                params.add(new SignalParam("ad", SignalUtils.encode("admob_content_ad")));
            } else if (mGGAdView.getAd() instanceof NativeAppInstallAd) {
                params.add(new SignalParam("ad", SignalUtils.encode("admob_app_install_ad")));
            }
        }
    }

    /**
     * Same type mapping as the close signal. It runs during BaseActivity.onCreate, before anything
     * is rendered.
     */
    @Override
    public void populateOpenSignalData(List<SignalParam> params) {
        super.populateOpenSignalData(params);
        if (mGGAdView != null) {
            if (mGGAdView.getAd() != null && mGGAdView.getAd() instanceof NativeContentAd) {
                params.add(new SignalParam("ad", SignalUtils.encode("admob_content_ad")));
            } else if (mGGAdView.getAd() != null && mGGAdView.getAd() instanceof NativeAppInstallAd) {
                params.add(new SignalParam("ad", SignalUtils.encode("admob_app_install_ad")));
            }
        }
    }

    /**
     * Chooses the layout by the ad's runtime type and does nothing for any other type. It also
     * runs on configuration changes, so each call inflates the layout again and rebinds all
     * assets.
     */
    @Override
    public void renderLayout() {
        if (mGGAdView != null) {
            if (mGGAdView.getAd() instanceof NativeContentAd) {
                renderContentLayout((NativeContentAd) mGGAdView.getAd());
            } else if (mGGAdView.getAd() instanceof NativeAppInstallAd) {
                renderAppInstallLayout((NativeAppInstallAd) mGGAdView.getAd());
            }
        }
    }
}
