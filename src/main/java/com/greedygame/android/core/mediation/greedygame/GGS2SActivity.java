/*
 * Shows an ad whose content comes from the campaign object mGGAdView.b() rather than from a
 * partner SDK, and runs its tracking URL lists. onCreate copies f.a().l() into mGGAdView and,
 * after the superclass setup, passes each string of b().a().e() to a new g. onDestroy does the
 * same for b().a().d(). renderLayout inflates gg_uii_stos and fills the logo, image and text views
 * from the campaign. The overridden registerClick reports the first tap once, and on every tap
 * runs g for each b().a().b() string and passes b().g() to com.greedygame.android.core.b.c.a.
 */
package com.greedygame.android.core.mediation.greedygame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.mindioffline.R;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.c.a.g;
import com.greedygame.android.core.c.SignalEvent;
import com.greedygame.android.core.campaign.f;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.reporting.a.d;
import com.greedygame.android.core.reporting.a.e;

public class GGS2SActivity extends GGMediationActivity {

    @Override
    public void clickRegistered() {
        // The partner value is d.a applied to d().a() and d().b() joined by a colon, e.g. "s" and
        // "t" give d.a("s:t"); the unit id comes from mUnitId.
        com.greedygame.android.core.reporting.a.c cp = new com.greedygame.android.core.reporting.a.c("partner", d.a(mGGAdView.d().a()+":"+ mGGAdView.d().b()));
        com.greedygame.android.core.reporting.a.c cu = new com.greedygame.android.core.reporting.a.c("unit_id", d.a(mUnitId));
        e.a().a(SignalEvent.UII_CLICK, cp, cu);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (f.a().l() != null) {
            // mGGAdView is set before super.onCreate, so code the superclass runs during creation
            // already sees it.
            mGGAdView = f.a().l();
        }
        super.onCreate(savedInstanceState);

        // Firing the Event Pixels.
        if (f.a().l() != null) {
            // This runs once per onCreate, so a recreated activity, such as one rebuilt after a
            // configuration change, runs the e() strings again.
            for (String s : mGGAdView.b().a().e()) {
                new g(s, false).a();
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Firing the Event Pixels.
        super.onDestroy();
        // super.onDestroy runs first. The d() strings are then each passed to g, with only a null
        // check on mGGAdView.
        if (mGGAdView != null) {
            for (String s : mGGAdView.b().a().d()) {
                new g(s, false).a();
            }
        }
    }


    @Override
    public void renderLayout() {

        setContentView(R.layout.gg_uii_stos);
        // No null check is made here, so mGGAdView must be set before renderLayout is called.
        com.greedygame.android.core.campaign.b.a campaign  = mGGAdView.b();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //Disabling the default click.
        findViewById(R.id.click_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // SETTING LOGO IMAGE.
        if (campaign.f() != null) {
            ImageView logoImage = (ImageView) findViewById(R.id.ggstos_logo);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            Bitmap bmp = null;

            // campaign.f() only decides whether to try. The file path comes from f.a().e().b for
            // f.a().l().b().f(), and a null bitmap leaves the logo view as inflated.
            String logo_id = f.a().l().b().f();
            bmp = BitmapFactory.decodeFile(f.a().e().b(logo_id).toString(), decodeOptions);

            if (bmp != null) {
                logoImage.setImageBitmap(bmp);
            }
        }

        // SETTING MAIN IMAGE.
        if (campaign.e() != null) {
            ImageView mainImage = (ImageView) findViewById(R.id.ggstos_image);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            Bitmap bmp = null;

            // The main image follows the same steps, using e() as the id.
            String img_id = f.a().l().b().e();
            bmp = BitmapFactory.decodeFile(f.a().e().b(img_id).toString(), decodeOptions);

            if (bmp != null) {
                mainImage.setImageBitmap(bmp);
            }
        }

        // SETTING CALL TO ACTION.
        if (campaign.b() != null) {
            TextView cta = (TextView) findViewById(R.id.ggstos_cta);
            cta.setText(campaign.b());
        }


        //Setting Dynamic Ad Description.
        if (campaign.d() != null) {
            TextView nativeAdDesc = (TextView) findViewById(R.id.ggstos_desc);
            // The description, headline and advertiser views are optional in the layout, and each
            // is skipped when findViewById returns null.
            if (nativeAdDesc != null) {
                //setting description.
                nativeAdDesc.setText(campaign.d());
            }
        }

        // SETTING HEADLINE.
        if (campaign.c() != null) {
            TextView heading = (TextView) findViewById(R.id.ggstos_headline);
            if(heading!=null){
                heading.setText(campaign.c());
            }
        }

        // SETTING ADVERTISER.
        if (campaign.d() != null) {
            // The advertiser view reads campaign.d(), the same value given to the description.
            TextView sponsor = (TextView) findViewById(R.id.ggstos_advertiser);
            if(sponsor!=null){
                sponsor.setText(campaign.d());
            }
        }


        CloseImageView closeImageView = (CloseImageView)findViewById(R.id.ggstos_closeBtn);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });




        registerClick(findViewById(R.id.gg_container));
    }

    @Override
    public void registerClick(View view) {

        // onTouch runs for every touch event, not only a completed tap. The pixel loop and the
        // redirect below run only on the down event that starts each tap.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Logger.d("S2SActv", "Received Touch");
                if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // getAndSet(true) returns false only for the first down that finds the flag unset,
                // so clickRegistered runs once. The b() strings and the redirect run on every
                // down.
                if (!GGS2SActivity.this.isAlreadyClicked.getAndSet(true)) {
                    GGS2SActivity.this.clickRegistered();
                }


                Logger.d("S2SActv", "Float Ad GGAdClick external redirect.");

                for (String s : mGGAdView.b().a().b()) {
                    new g(s, false).a();
                }

                // Redirecting to an external app or provided landing page.
                com.greedygame.android.core.b.c.a(getApplicationContext(), mGGAdView.b().g());

                // Returning false leaves the event to the view's own touch handling instead of
                // consuming it here.
                return false;
            }
        });
    }


}
