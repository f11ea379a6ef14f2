/*
 * Shows the player's profile: name, chips, statistics for one of five games picked by the launch
 * intent, optional uid and email, and an avatar with an optional badge. onCreate binds the views
 * and fills the values that are read once. onResume refreshes the name and avatar on every return,
 * so changes from the VIP store or the crop flow appear. Back, VIP and edit clicks all reach one
 * debounced onClick. A new picture moves through activity results: the camera or gallery image
 * lands in cropPhotoFile, startCropImage opens CropImage, and the crop result path becomes the
 * stored user picture.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import anim.ScaleButtonEffect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import eu.janmuller.android.simplecropimage.CropImage;

import app.handlers.MessageDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public class ProfileScreen extends BaseGameActivity implements View.OnClickListener {
    /**
     * Static and public; it is set in onCreate, cleared in onDestroy, and null before the first
     * onCreate or after destruction.
     */
    public static Handler uiHandler;

    public TextView titleText;
    public TextView statsTitle;
    public TextView chipsText;
    public TextView uidText;
    public TextView emailText;
    public TextView tipText;
    public TextView nameText;
    public EditText nameEdit;
    public ImageView backButton;
    public TextView vipButton;
    public ImageView editButton;
    public ImageView avatarFrame;
    public ImageView badgeImage;
    public CircularImageView avatarImage;
    public RelativeLayout badgeLayout;
    public RelativeLayout adContainer;
    public TextView winsLabel;
    public TextView winsText;
    public TextView lossesLabel;
    public TextView lossesText;
    public TextView totalLabel;
    public TextView totalText;

    public AppFonts fonts;
    /**
     * Overwritten in onCreate from the "FromWhere" extra; true hides the VIP and edit buttons.
     */
    public boolean launchedFromGame = true;
    /**
     * elapsedRealtime in milliseconds of the last accepted click; onClick drops any click less
     * than 1000 ms after it.
     */
    public long lastClickTime = 0L;
    /**
     * Selects the statistics shown, 0 to 4; any other value leaves the stats texts as the layout
     * set them.
     */
    public int gameType = 0;

    /**
     * Both files have fixed names in the app's internal files directory, so each new photo
     * overwrites the previous one.
     */
    public File tempPhotoFile;
    public File cropPhotoFile;

    /**
     * Request codes matched in onActivityResult: 1 gallery pick, 2 camera capture, 3 crop result.
     */
    private static final int GALLERY_REQCODE = 1;
    private static final int CAMERA_REQCODE = 2;
    private static final int CROP_PIC_REQCODE = 3;

    public MusicManager music;
    /**
     * Shared singleton; onResume stores uiHandler in its handler field.
     */
    public final AppData appData = AppData.getInstance();
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppData.strictmode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profilescreen);

        fonts = new AppFonts(getAssets());
        music = MusicManager.getInstance(getApplicationContext());
        // Created on the main thread, so messages to uiHandler are handled on the main looper by
        // the dispatcher bound to this activity.
        uiHandler = new Handler(new MessageDispatcher(this, 15));

        titleText = findViewById(R.id.profile_title);
        chipsText = findViewById(R.id.profile_chips);
        uidText = findViewById(R.id.profile_uid);
        emailText = findViewById(R.id.profile_email);
        tipText = findViewById(R.id.profile_tip_text);
        nameText = findViewById(R.id.profile_name);
        badgeLayout = findViewById(R.id.profile_badge_layout);
        badgeImage = findViewById(R.id.profile_badge_image);
        nameEdit = findViewById(R.id.profile_name_edit);
        statsTitle = findViewById(R.id.profile_stats_title);

        backButton = findViewById(R.id.profile_back_button);
        vipButton = findViewById(R.id.profile_vip_button);
        avatarFrame = findViewById(R.id.profile_avatar_frame);
        ImageView secondaryImage = findViewById(2131364181);
        adContainer = findViewById(R.id.profile_ad_container);
        // If the lookup throws, avatarImage stays null, and every later use of it sits inside a
        // try block that prints the error and moves on.
        try {
            avatarImage = findViewById(R.id.profile_avatar_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editButton = findViewById(R.id.profile_edit_button);
        winsLabel = findViewById(R.id.profile_wins_label);
        winsText = findViewById(R.id.profile_wins_text);
        lossesLabel = findViewById(R.id.profile_losses_label);
        lossesText = findViewById(R.id.profile_losses_text);
        totalLabel = findViewById(R.id.profile_total_label);
        totalText = findViewById(R.id.profile_total_text);

        winsLabel.setTypeface(fonts.PSRegular);
        winsText.setTypeface(fonts.PSRegular);
        lossesLabel.setTypeface(fonts.PSRegular);
        lossesText.setTypeface(fonts.PSRegular);
        totalLabel.setTypeface(fonts.PSRegular);
        totalText.setTypeface(fonts.PSRegular);
        chipsText.setTypeface(fonts.PSRegular);
        tipText.setTypeface(fonts.PSRegular);
        uidText.setTypeface(fonts.PSRegular);
        emailText.setTypeface(fonts.PSRegular);

        try {
            // The size from getSize(3.0f) is truncated to whole pixels.
            avatarImage.setBorderWidth((int) appData.getSize(3.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        nameText.setTypeface(fonts.PSRegular);
        titleText.setTypeface(fonts.PSRegular);
        statsTitle.setTypeface(fonts.PSRegular);

        // All three buttons get the same press effect: a 50 ms scale-down, a 125 ms release,
        // cancellation when the finger moves off, and clicks passed to this activity's onClick,
        // which tells them apart by view.
        ScaleButtonEffect backBtnEffect = ScaleButtonEffect.attach(backButton);
        backBtnEffect.enableCancelOnMove();
        backBtnEffect.downDuration = 50L;
        backBtnEffect.upDuration = 125L;
        backBtnEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backBtnEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backBtnEffect.setClickListener(this);

        ScaleButtonEffect vipBtnEffect = ScaleButtonEffect.attach(vipButton);
        vipBtnEffect.enableCancelOnMove();
        vipBtnEffect.downDuration = 50L;
        vipBtnEffect.upDuration = 125L;
        vipBtnEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        vipBtnEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        vipBtnEffect.setClickListener(this);

        ScaleButtonEffect editBtnEffect = ScaleButtonEffect.attach(editButton);
        editBtnEffect.enableCancelOnMove();
        editBtnEffect.downDuration = 50L;
        editBtnEffect.upDuration = 125L;
        editBtnEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        editBtnEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        editBtnEffect.setClickListener(this);

        // The launching intent must carry an extras bundle, because getExtras() is null otherwise
        // and this line throws. Missing keys default to false and 0, so a missing "gamecaount"
        // shows the first game's statistics.
        launchedFromGame = getIntent().getExtras().getBoolean("FromWhere");
        gameType = getIntent().getExtras().getInt("gamecaount");

        if (launchedFromGame) {
            vipButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        PreferenceManager.SetId("ifjaffiggb7777");
        nameText.setText(PreferenceManager.GetUserName());
        // The chip count is formatted from its string form.
        String formattedChips = "" +
                PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips());
        chipsText.setText(formattedChips);

        try {
            // Game 0 stores wins and losses and derives the total. Games 1 to 4 store plays and
            // wins and derive losses: 10 played and 4 won shows 6 losses. A throwing getter leaves
            // the remaining texts unchanged.
            if (gameType == 0) {
                lossesText.setText("" + PreferenceManager.GetGameLost());
                totalText.setText("" + (PreferenceManager.GetGameWin() + PreferenceManager.GetGameLost()));
                winsText.setText("" + PreferenceManager.GetGameWin());
                statsTitle.setText("Mindi Player's Statistics");
            } else if (gameType == 1) {
                lossesText.setText("" + (PreferenceManager.GetGamePlayCount() - PreferenceManager.getGameWon()));
                totalText.setText("" + PreferenceManager.GetGamePlayCount());
                winsText.setText("" + PreferenceManager.getGameWon());
                statsTitle.setText("Kali Ni Tidi Player's Statistics");
            } else if (gameType == 2) {
                lossesText.setText("" + (PreferenceManager.GetGamePlayCountkachu() - PreferenceManager.getGameWonKachu()));
                totalText.setText("" + PreferenceManager.GetGamePlayCountkachu());
                winsText.setText("" + PreferenceManager.getGameWonKachu());
                statsTitle.setText("KachuFul Player's Statistics");
            } else if (gameType == 3) {
                lossesText.setText("" + (PreferenceManager.getGamePlayedAndar() - PreferenceManager.getAndarwin()));
                totalText.setText("" + PreferenceManager.getGamePlayedAndar());
                winsText.setText("" + PreferenceManager.getAndarwin());
                statsTitle.setText("Anadarbahar Player's Statistics");
            } else if (gameType == 4) {
                lossesText.setText("" + (PreferenceManager.getGamePlayedludo() - PreferenceManager.getLudowin()));
                totalText.setText("" + PreferenceManager.getGamePlayedludo());
                winsText.setText("" + PreferenceManager.getLudowin());
                statsTitle.setText("Ludo Player's Statistics");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The uid and email lines are hidden when the stored value is empty, so a bare label never
        // shows.
        if (PreferenceManager.GetAndroidId().length() > 0) {
            uidText.setText("Uid :- " + PreferenceManager.GetAndroidId());
            uidText.setVisibility(View.VISIBLE);
        } else {
            uidText.setVisibility(View.GONE);
        }

        if (PreferenceManager.getuserEmail().length() > 0) {
            emailText.setText("Email :- " + PreferenceManager.getuserEmail());
            emailText.setVisibility(View.VISIBLE);
        } else {
            emailText.setVisibility(View.GONE);
        }

        try {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
            cropPhotoFile = new File(getFilesDir(), "temp_photo1.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }

        nameEdit.addTextChangedListener(new CursorEndTextWatcher(this));
        nameEdit.setOnEditorActionListener(new ProfileNameEditorListener(this));

        // The native ad is requested into adContainer only when no remove-ads purchase is
        // recorded.
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            GoogleAdsManager.getInstance().ShowNativeAd(this, adContainer);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it holding this destroyed activity and leaves
        // uiHandler null until the next onCreate.
        uiHandler = null;

        // Drops the image references so drawables and the avatar bitmap go with the screen. A
        // failure is printed and skips the rest of this block, except for the separately guarded
        // setImageResource on the avatar.
        try {
            editButton.setImageResource(0);
            backButton.setImageResource(0);
            try {
                avatarImage.setImageResource(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            vipButton.setBackgroundResource(0);
            avatarFrame.setBackgroundResource(0);
            avatarImage.destroyBitmap();
            avatarImage.setImageBitmap(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The same exit as the back button, without the click sound or the debounce.
        finish();
        overridePendingTransition(R.anim.in_anim_right_to_left, R.anim.out_anim_right_to_left);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When either stored dimension is zero, the login screen is started with CLEAR_TOP, and
        // the rest of onResume still runs. This check must come before the metrics are written
        // below, because after that both values are nonzero.
        if (AppData.Height == 0 || AppData.Width == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        try {
            AppData.setContext(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            AppData.Height = displayMetrics.heightPixels;
            AppData.Width = displayMetrics.widthPixels;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reassigned on every resume, so AppData holds the handler of the profile screen currently
        // resumed.
        appData.handler = uiHandler;

        try {
            // Avatar precedence: a VIP store avatar first, then a stored local picture path, then
            // the built-in profile picture resource. The local file is scaled to 256 by 256
            // without filtering. If it cannot be decoded, the exception is printed and the avatar
            // keeps its previous image.
            nameText.setText(PreferenceManager.GetUserName());
            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                if (PreferenceManager.GetUserPicture().isEmpty()) {
                    avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                } else {
                    String imageId = PreferenceManager.GetUserPicture();
                    Bitmap bitmap = BitmapFactory.decodeFile(imageId);
                    Bitmap mutableBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                    avatarImage.setImageBitmap(mutableBitmap);
                }
            } else {
                // The URL is the stored base URL joined to the avatar path, and user_profile shows
                // until Glide finishes loading.
                Glide.with(this)
                        .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                        .placeholder(R.drawable.user_profile)
                        .into(avatarImage);
            }

            // The badge needs both a stored badge path and a network connection; otherwise its
            // layout is hidden.
            if (!PreferenceManager.getVipStoreBadge().isEmpty() && AppData.isNetworkAvailable(this)) {
                badgeLayout.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreBadge())
                        .into(badgeImage);
            } else {
                badgeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (v == backButton) {
            music.buttonClick();
            finish();
            overridePendingTransition(R.anim.in_anim_right_to_left, R.anim.out_anim_right_to_left);
        } else if (v == vipButton) {
            music.buttonClick();
            // The VIP store opens only when a network is available; offline, an alert appears
            // instead.
            if (AppData.isNetworkAvailable(getApplicationContext())) {
                appData.firebaseEvents("VIP_Click");
                startActivity(new Intent(this, VipStoreActivity.class));
            } else {
                appData.AlertDialog(this, false, "No Internet Connection.", "Alert");
            }
        } else if (v == editButton) {
            music.buttonClick();
            // nameText visibility marks the mode: visible means not editing, so this click starts
            // editing, and any other state confirms the edit.
            if (nameText.getVisibility() == View.VISIBLE) {
                nameEdit.setText(PreferenceManager.GetUserName());
                nameEdit.setVisibility(View.VISIBLE);
                // The cursor moves to the end of the current name, and the keyboard is forced open
                // on the field.
                nameEdit.setSelection(nameEdit.getText().length());
                nameText.setVisibility(View.INVISIBLE);
                editButton.setImageResource(R.drawable.ic_tick_black_icon);
                nameEdit.requestFocus();
                nameEdit.setFocusableInTouchMode(true);
                InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imgr).showSoftInput(nameEdit, InputMethodManager.SHOW_FORCED);
            } else {
                nameEdit.setVisibility(View.INVISIBLE);
                // The name is trimmed, so "  Ace " is saved as "Ace". An empty result keeps the
                // old name. The server sync runs only when online, so an offline change stays
                // local.
                String newName = nameEdit.getText().toString().trim();
                nameEdit.setText("");
                if (!newName.equalsIgnoreCase("")) {
                    nameText.setText(newName);
                    PreferenceManager.SetUserName(newName);
                    if (AppData.isNetworkAvailable(this)) {
                        ApiCall.syncDataToServer();
                    }
                }
                // Both the save and the empty case restore the label and the pencil icon.
                nameText.setVisibility(View.VISIBLE);
                editButton.setImageResource(R.drawable.edit);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1001 with its first permission granted opens the camera; a denial or
        // any other code does nothing.
        if (requestCode == 1001 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // Set before launching the camera and cleared when a crop result arrives.
                appData.isCameraOpen = true;

                String state = Environment.getExternalStorageState();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri mImageCaptureUri = null;
                // If external storage is not mounted, the Uri stays null and is still passed as
                // EXTRA_OUTPUT. The authority string must match the FileProvider declared for this
                // app, or getUriForFile throws.
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    Logger.Print("VVVVVVV:: onActivityResult:: Start Crop 2224111 null");
                    mImageCaptureUri = FileProvider.getUriForFile(this, "com.welritia.mindioffline.provider", cropPhotoFile);
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                cameraIntent.putExtra("return-data", true);
                startActivityForResult(cameraIntent, CAMERA_REQCODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results change nothing.
        if (resultCode != -1) {
            return;
        }
        try {
            if (requestCode == GALLERY_REQCODE) {
                // Copy the picked image into the local file before cropping
                try {
                    // Copies in 1024-byte chunks until read returns -1, then starts the crop and
                    // returns. If opening or copying throws, the error is printed and no crop
                    // starts.
                    Uri selectedImage = data.getData();
                    InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                    Logger.Print("getRealPathFromUri  6 >> " + imageStream);
                    FileOutputStream out = new FileOutputStream(cropPhotoFile);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = imageStream.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    imageStream.close();
                    startCropImage();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == CAMERA_REQCODE) {
                // The camera wrote its photo into cropPhotoFile through the EXTRA_OUTPUT given
                // when it was launched, so cropping starts directly.
                startCropImage();
            } else if (requestCode == CROP_PIC_REQCODE) {
                appData.isCameraOpen = false;
                String path = data.getStringExtra("image-path");
                // A missing path stores nothing, though isCameraOpen has already been cleared.
                if (path == null) return;
                DashBoard_Screen.avatarLoaded = true;
                // The VIP avatar is cleared (date -1, empty path) so that onResume's precedence
                // falls to this local picture.
                PreferenceManager.SetUserPicture(path);
                PreferenceManager.setVipStoreAvatarDate(-1L);
                PreferenceManager.setVipStoreAvatar("");
                try {
                    String imageId = PreferenceManager.GetUserPicture();
                    Bitmap bitmap = BitmapFactory.decodeFile(imageId);
                    Bitmap mutableBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                    avatarImage.setImageBitmap(mutableBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
        }
    }

    /**
     * Opens CropImage for a square crop (aspect 6 by 6, with scaling) and passes tempPhotoFile as
     * "image-path" and cropPhotoFile as "image-path1". Its result returns to onActivityResult
     * under CROP_PIC_REQCODE.
     */
    public final void startCropImage() {
        try {
            Intent intent = new Intent(this, CropImage.class);
            intent.putExtra("image-path", tempPhotoFile.getPath());
            intent.putExtra("image-path1", cropPhotoFile.getPath());
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 6);
            intent.putExtra("aspectY", 6);
            startActivityForResult(intent, CROP_PIC_REQCODE);
            Logger.Print("WWWWWWWWWWWWWWWWWWWWWWW:: startCropImage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
