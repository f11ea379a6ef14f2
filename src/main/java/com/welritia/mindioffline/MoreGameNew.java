/*
 * Shows a grid of other games parsed from the cached server response in appData.HttpResponse.
 * onCreate sets immersive full-screen mode, initializes the ImageLoader singleton and builds
 * display options, and wires the animated close button. It then parses the "game"/"moreGames"
 * array into MoreGameItem objects and hands them to a three-column GameListAdapter. The list and
 * title stay hidden unless that array has at least one entry. Finally it sends message 4 to
 * ResultDialog's handler when one is set, and onWindowFocusChanged reapplies the full-screen
 * flags.
 */
package com.welritia.mindioffline;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anim.ScaleButtonEffect;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreGameNew extends BaseGameActivity {
    public MusicManager musicManager;
    public DisplayImageOptions options;
    public RecyclerView MoreGameList;
    public ImageView backBtn;
    public TextView txtTitle;
    public AppFonts appFonts;
    /**
     * Shared singleton; this screen only reads its HttpResponse.
     */
    public final AppData appData = AppData.getInstance();

    /**
     * Filled once during onCreate and handed to the adapter as is.
     */
    public final ArrayList<MoreGameItem> moreGamesList = new ArrayList<MoreGameItem>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppData.strictmode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_game_activity);
        musicManager = MusicManager.getInstance(this);
        AssetManager am = this.getAssets();
        appFonts = new AppFonts(am);

        // Sticky immersive mode hides both the status and navigation bars; the listener installed
        // next reacts to later visibility changes on the same decor view.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav
                        // bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(decorView, 1));
        // Default loader configuration, built from the application context rather than from the
        // activity.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .build();

        // DisplayImageOptions is used for create instance of display
        // image options
        options = new DisplayImageOptions.Builder()
                // set image to display if no image found
                .showImageForEmptyUri(R.drawable.new_transparent)
                // set image bitmap configuration
                .bitmapConfig(Bitmap.Config.RGB_565)
                // set image to display if the image fails to load
                .showImageOnFail(R.drawable.new_transparent)
                // create the instance of displayImageOptions
                .cacheInMemory(true).build();

        // The library's singleton must be initialized before it loads images; here that happens
        // before any adapter is attached below.
        ImageLoader.getInstance().init(config);
        txtTitle = (TextView)findViewById(R.id.txtTitle);
        backBtn = (ImageView)findViewById(R.id.imgClose);
        MoreGameList = (RecyclerView)findViewById(R.id.MoreGameList);
        MoreGameList.setVisibility(View.GONE);
        txtTitle.setVisibility(View.GONE);
        MoreGameList.setVisibility(View.GONE);
        txtTitle.setTypeface(appFonts.PSRegular,Typeface.BOLD);
        // Press animation takes 50 ms down and 125 ms up, with the same interpolator both ways;
        // the click itself goes to MoreGameCloseListener.
        ScaleButtonEffect backAnimator = ScaleButtonEffect.attach(backBtn);
        backAnimator.enableCancelOnMove();
        backAnimator.downDuration = 50L;
        backAnimator.upDuration = 125L;
        backAnimator.upInterpolator = backAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backAnimator.setClickListener(new MoreGameCloseListener(this));

        // Any failure outside an entry is caught here: a null response or no "game" object. The
        // list then stays hidden and no adapter is set.
        try
        {
            //------- More Game------//
            String resp = appData.HttpResponse;
            JSONObject jsonobj = new JSONObject(resp);
            // Both the key and a non-empty array are required; for example
            // {"game":{"moreGames":[]}} leaves the list and title hidden.
            if(jsonobj.getJSONObject("game").has("moreGames")
                    && jsonobj.getJSONObject("game").getJSONArray("moreGames").length() > 0)
            {
                JSONArray jryt = jsonobj.getJSONObject("game").getJSONArray("moreGames");

                MoreGameList.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                for (int i = 0; i < jryt.length(); i++)
                {
                    // Each entry has its own try, so one bad entry is skipped and the rest still
                    // load; with three entries where the second lacks "pn", the grid shows two.
                    try {
                    JSONObject jsonObject1 = jryt.getJSONObject(i);

                    MoreGameItem g = new MoreGameItem();
                    // "n", "i" and "pn" are required. getString throws when one is missing, which
                    // skips that entry.
                    g.title = jsonObject1.getString("n");
                    g.imageUrl = jsonObject1.getString("i");
                    g.label = jsonObject1.getString("pn");

                    if(jsonObject1.has("banner"))
                    {
                        jsonObject1.getString("banner");
                    }

                    // "d" is optional.
                    jsonObject1.optString("d");

                    moreGamesList.add(g);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The adapter is attached even if every entry failed, which gives an empty grid
                // with the title visible.
                MoreGameList.setHasFixedSize(true);
                // Three columns: for example seven items fill rows of 3, 3 and 1.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),3);
                MoreGameList.setLayoutManager(layoutManager);
                MoreGameList.setItemAnimator(new DefaultItemAnimator());
                GameListAdapter mAdapter = new GameListAdapter(MoreGameNew.this,moreGamesList);
                MoreGameList.setAdapter(mAdapter);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Only sent while the ResultDialog handler is still set; DialogDismissListener nulls it
        // when its dialog is dismissed.
        if (ResultDialog.handler != null)
        {
            Message msg = new Message();
            msg.what = 4;
            ResultDialog.handler.sendMessage(msg);
        }
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus change, gained or lost, so the bars are hidden again whenever the
        // window regains focus.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav
                        // bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
