/*
 * Shows a MoPub StaticNativeAd in a full-window activity. onCreate copies f.a().l() into mGGAdView
 * and, in the same branch, builds a NativeClickHandler on the application context. renderLayout
 * continues only when mGGAdView.a() is a StaticNativeAd. renderMoPubLayout inflates gg_mopub_ad,
 * hands gg_container to the ad and to the click handler, then fills the title, text, call to
 * action and three images read from local files. It ends by wiring the close button and passing
 * the same container to the inherited registerClick; clickRegistered reports a UII_CLICK signal
 * with partner and unit id.
 */
package com.greedygame.android.core.mediation.mopub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.mindioffline.R;
import com.greedygame.android.core.c.SignalEvent;
import com.greedygame.android.core.campaign.f;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.reporting.a.d;
import com.greedygame.android.core.reporting.a.e;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.StaticNativeAd;

public class GGMoPubActivity extends GGMediationActivity {
    /**
     * This is created in onCreate only when f.a().l() is non-null. renderMoPubLayout uses it
     * without a check, so it must exist by then.
     */
    private NativeClickHandler mNativeClickHandler;

    @Override
    public void clickRegistered() {
        // The partner value is d.a of d().a() + ":" + d().b(), e.g. "m" and "n" give d.a("m:n").
        com.greedygame.android.core.reporting.a.c cp = new com.greedygame.android.core.reporting.a.c("partner", d.a(mGGAdView.d().a()+":"+ mGGAdView.d().b()));
        com.greedygame.android.core.reporting.a.c cu = new com.greedygame.android.core.reporting.a.c("unit_id", d.a(mUnitId));
        e.a().a(SignalEvent.UII_CLICK, cp, cu);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (f.a().l() != null) {
            // Both fields are set before super.onCreate, so any code the superclass runs there
            // sees them.
            mGGAdView = f.a().l();
            mNativeClickHandler = new NativeClickHandler(getApplicationContext());
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void renderLayout() {
        // Nothing is inflated when mGGAdView is null or holds a different ad type.
        if (mGGAdView != null && mGGAdView.a() instanceof StaticNativeAd) {
            StaticNativeAd staticNativeAd = ((StaticNativeAd) mGGAdView.a());
            renderMoPubLayout(staticNativeAd);
        }

    }

    private void renderMoPubLayout(final StaticNativeAd staticNativeAd) {
        // The layout is inflated before prepare and before every findViewById, because they all
        // read from it.
        setContentView(R.layout.gg_mopub_ad);

        FrameLayout gg_engagement_frame = (FrameLayout) findViewById(R.id.gg_container);
        // The same gg_container view is given to prepare, to the click handler and later to
        // registerClick, so all three act on one frame.
        staticNativeAd.prepare(gg_engagement_frame);
        mNativeClickHandler.setOnClickListener(gg_engagement_frame, new ClickInterface() {
        });
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // Setting the title
        if (staticNativeAd.getTitle() != null) {
            TextView mopubAdTitleView = (TextView) findViewById(R.id.mopub_ad_title);
            mopubAdTitleView.setText(staticNativeAd.getTitle());

        }


        // Setting the description.
        if (staticNativeAd.getText() != null) {
            TextView mopubAdTextView = (TextView) findViewById(R.id.mopub_ad_text);
            mopubAdTextView.setText(staticNativeAd.getText());

        }else {
            // Without body text, the title fills the text view too.
            TextView mopubAdTextView = (TextView) findViewById(R.id.mopub_ad_text);
            mopubAdTextView.setText(staticNativeAd.getTitle());
        }


        // Show the icon image.
        if (staticNativeAd.getIconImageUrl() != null) {
            ImageView mopubIconView = (ImageView) findViewById(R.id.mopub_ad_icon_img);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            Bitmap bmp = null;

            // The icon, main image and privacy icon are each decoded from the local file that
            // f.a().e().b gives for an id from f.a().l().b() (f(), e() and h() in turn). The URL
            // null checks only decide whether to try, and a null bitmap leaves the view as
            // inflated.
            String icon_id = f.a().l().b().f();
            bmp = BitmapFactory.decodeFile(f.a().e().b(icon_id).toString(), decodeOptions);

            if (bmp != null) {
                mopubIconView.setImageBitmap(bmp);
            }
        }

        // Show the Main image.
        if (staticNativeAd.getMainImageUrl() != null) {
            ImageView mopubIconView = (ImageView) findViewById(R.id.mopub_ad_main_img);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            Bitmap bmp = null;

            String img_id = f.a().l().b().e();
            bmp = BitmapFactory.decodeFile(f.a().e().b(img_id).toString(), decodeOptions);

            if (bmp != null) {
                mopubIconView.setImageBitmap(bmp);
            }
        }


        // Show the call to action.
        if (staticNativeAd.getCallToAction() != null) {
            TextView mopubCtaView = (TextView) findViewById(R.id.mopub_cta);
            mopubCtaView.setText(staticNativeAd.getCallToAction());
        }

        // Show the privacy information icon.
        if (staticNativeAd.getPrivacyInformationIconImageUrl() != null) {
            ImageView mopubPrivacyIconView = (ImageView) findViewById(R.id.mopub_ad_privacy_information_icon_img);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            Bitmap bmp = null;

            String privacy_content_id = f.a().l().b().h();
            bmp = BitmapFactory.decodeFile(f.a().e().b(privacy_content_id).toString(), decodeOptions);

            if (bmp != null) {
                mopubPrivacyIconView.setImageBitmap(bmp);
            }
        }


        CloseImageView mopubCloseView = (CloseImageView) findViewById(R.id.mopub_closeBtn);
        mopubCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        registerClick(findViewById(R.id.gg_container));
    }


}
