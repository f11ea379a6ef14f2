/*
 * Shows a mediated Facebook NativeAd in a full-window activity and reports clicks on it. onCreate
 * copies f.a().l() into mGGAdView before the superclass setup, and renderLayout draws only when
 * mGGAdView.a() is a NativeAd. The private overload inflates gg_facebook_ad, fills the title,
 * icon, media, body and call-to-action views, and registers each filled view with the ad.
 * clickRegistered sends a UII_CLICK signal tagged with partner and unit id, and the inherited
 * registerClick is bound to gg_container.
 */
package com.greedygame.android.core.mediation.facebook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.welritia.mindioffline.R;
import com.greedygame.android.core.c.SignalEvent;
import com.greedygame.android.core.campaign.f;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.reporting.a.d;
import com.greedygame.android.core.reporting.a.e;

import java.util.ArrayList;
import java.util.List;

public final class GGFacebookActivity extends GGMediationActivity {


    @Override
    public void clickRegistered() {
        // The partner value joins d().a() and d().b() with a colon before d.a is applied, so parts
        // "p" and "u" give d.a("p:u"); the unit id comes from the inherited mUnitId.
        com.greedygame.android.core.reporting.a.c cp = new com.greedygame.android.core.reporting.a.c("partner", d.a(mGGAdView.d().a()+":"+ mGGAdView.d().b()));
        com.greedygame.android.core.reporting.a.c cu = new com.greedygame.android.core.reporting.a.c("unit_id", d.a(mUnitId));
        e.a().a(SignalEvent.UII_CLICK, cp, cu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mGGAdView is replaced only when f.a().l() is non-null, and otherwise keeps its earlier
        // value. It is set before super.onCreate so that any code the superclass runs there
        // already sees it.
        if (f.a().l() != null) {
            mGGAdView = f.a().l();
        }
        super.onCreate(savedInstanceState);
    }
    
    
    @Override
    public void renderLayout() {

        // When mGGAdView is null or its a() is another ad type, this method inflates no layout at
        // all.
        if (mGGAdView != null && mGGAdView.a() instanceof NativeAd) {
            // Render Facebook Layout.
            renderLayout(((NativeAd) mGGAdView.a()));
        }
    }

    private void renderLayout(final NativeAd nativeAd) {
        List<View> clickableViews = new ArrayList<>();
        // The layout must be inflated first, because every findViewById below reads from it.
        setContentView(R.layout.gg_facebook_ad);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        RelativeLayout gg_engagement_frame = (RelativeLayout) findViewById(R.id.gg_engagement_frame);

        //Setting the title.
        if (nativeAd.getAdTitle() != null) {
            TextView nativeAdTitle = (TextView) findViewById(R.id.native_ad_title);
            nativeAdTitle.setText(nativeAd.getAdTitle());
            clickableViews.add(nativeAdTitle);
        }

        //Setting the Icon
        if (nativeAd.getAdIcon() != null) {
            ImageView nativeAdIcon = (ImageView)findViewById(R.id.native_ad_icon);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            Bitmap bmp = null;

            // The icon is decoded from the local file that f.a().e().b returns for this id, not
            // from the ad object. getAdIcon only decides whether to try.
            String icon_id = f.a().l().b().f();
            bmp = BitmapFactory.decodeFile(f.a().e().b(icon_id).toString(), decodeOptions);

            // decodeFile yields null for a missing or undecodable file. In that case the icon view
            // keeps its inflated look and is left out of the clickable views.
            if (bmp != null) {
                nativeAdIcon.setImageBitmap(bmp);
                clickableViews.add(nativeAdIcon);
            }
        }


        // Setting the Media View.
        MediaView mediaView = (MediaView) findViewById(R.id.native_ad_media);
        if (mediaView != null) {
            mediaView.setNativeAd(nativeAd);
            clickableViews.add(mediaView);
        }


        //Setting the body.
        if (nativeAd.getAdBody() != null) {
            if(findViewById(R.id.native_ad_body) != null){

                TextView nativeAdBody = (TextView)findViewById(R.id.native_ad_body);
                if(nativeAdBody != null) {
                    nativeAdBody.setText(nativeAd.getAdBody());
                    clickableViews.add(nativeAdBody);
                }
            }
        }else{
            if(findViewById(R.id.native_ad_body) != null){

                TextView nativeAdBody = (TextView)findViewById(R.id.native_ad_body);
                if(nativeAdBody != null) {
                    // With no body text the title is shown in the body view as well, so title
                    // "Sale" and a null body show "Sale" twice.
                    nativeAdBody.setText(nativeAd.getAdTitle());
                    clickableViews.add(nativeAdBody);
                }
            }
        }

        // Setting the call to action.
        if (nativeAd.getAdCallToAction() != null) {
            TextView nativeAdCallToAction = (TextView) findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            clickableViews.add(nativeAdCallToAction);
        }
        // Only the views added to clickableViews above take ad clicks through the SDK. A field
        // whose value was null, or whose bitmap failed to decode, is not in the list.
        nativeAd.registerViewForInteraction(gg_engagement_frame, clickableViews);


        AdChoicesView adChoicesView = new AdChoicesView(this);
        LinearLayout mAdChoicesContainer = (LinearLayout)  findViewById(R.id.ad_choices_container);
        mAdChoicesContainer.addView(adChoicesView);


        CloseImageView closeImageView = (CloseImageView)findViewById(R.id.content_closeBtn);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });


        // Taps on gg_container also go through the inherited registerClick, separately from the
        // SDK registration above.
        registerClick(findViewById(R.id.gg_container));

    }
}
