/*
 * Static helpers send the game's HTTP calls: JSON bodies are encrypted by
 * ConnectionController.encryptMessage and wrapped as {"data": ...}, and most replies are decrypted
 * before they reach an ICallback. Base hosts come from host(), which a system property can
 * override, and each endpoint is appended as a path segment. Failures reach callbacks through
 * notifyError as the plain string "Error", so a caller must test for it before parsing; in most
 * methods an exception while building a request is only printed. Values read from AppData and
 * PreferenceManager feed the login and sync payloads, while chooseServer and getThirdPartyAds
 * write their results back into AppData.
 */
package com.utils;

import app.network.events.ConnectionController;
import app.network.events.MultiPurposeHolder;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.melsatro.Advertise;
import com.melsatro.ThirdPartyNewResponse;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ApiCall {

    /**
     * Prefix passed to Logger in getThirdPartyAds; chooseServer writes the same literal out in
     * full.
     */
    public static final String TAG = "ApiCall →→→ ";

    /**
     * Installed as the progress listener of the request built in downloadAssets; both byte counts
     * go straight to onProgress.
     */
    public static void reportProgress(long serverSize, long totalSize) {
        onProgress(serverSize, totalSize);
    }

    private static void onProgress(long serverSize, long totalSize) {

    }


    /**
     * Endpoint names for ad clicks and impressions, picked when the boolean primary is true;
     * otherwise the MORE_ variants below are used.
     */
    private static final String ADS_CLICKED = "mindiAdsClicks";
    private static final String ADS_IMPRESSION = "mindiAdsImpression";

    private static final String MORE_ADS_CLICKED = "add_try_more_ads_clicks";
    private static final String MORE_ADS_IMPRESSION = "add_try_more_ads_impression";

    /**
     * One setting points every host the app names at another server (the stand-in game server of
     * stubs/server, say): the system property "mindi.server", e.g. "http://127.0.0.1:7000", read
     * once. Without it each host keeps the code's own value.
     */
    private static final String SERVER = System.getProperty("mindi.server");

    /**
     * Returns SERVER when the property is set and non-empty, else own. Java runs static
     * initializers in textual order, so SERVER must stay declared above BASE_URL and POST_URL; if
     * it came later, host would see null and every host would keep its own value.
     */
    public static String host(String own) {
        return SERVER == null || SERVER.isEmpty() ? own : SERVER;
    }

    /**
     * Host for the vip store, third-party ads, bots, chooseServer and ad tracking calls; POST_URL
     * serves only login and updateData.
     */
    private static final String BASE_URL = host("https://offline.cardplay.example:7000");

    private static final String VIP_STORE_URL = "vipStoreData";

    /**
     * Sent as "game_id" in the login and sync payloads and as the "gameType" value on those two
     * requests.
     */
    private static final String GAME_ID = "mindi";
    private static final String POST_URL = host("https://www.cardplay.example:3501");
    private static final String LOGIN = "login";
    private static final String UPDATE_DATA = "updateData";


    /**
     * When true, every request that sends a "version" sends "12.1" instead of AppData.version;
     * chooseServer does not consult it and always sends AppData.version.
     */
    public static boolean isTestMode() {
        return false;
    }


    /**
     * Fetches BASE_URL/vipStoreData through getUrl, so the callback gets either the decrypted body
     * or "Error".
     */
    public static void getVipStore(ICallback callback) {
        getUrl(BASE_URL + "/" + VIP_STORE_URL, callback);
    }

    /**
     * Takes no callback; the result is only seen by reading AppData.thirdPartyResponse after the
     * reply has arrived, and a null reply is ignored.
     */
    public static void getThirdPartyAds() {
        final String THIRD_PARTY_ADS = "thirdPartyAds";
        try {
            AppData A = AppData.getInstance();
            P4.h_2 p = a5.b_2.g(BASE_URL + "/" + THIRD_PARTY_ADS);
            p.f("version", isTestMode() ? "12.1" : A.version);
            p.c = 3;
            p.e = "modelclass";
            p.g().e(new c1.c_2() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        Logger.printJSONObject(TAG, "getThirdPartyAds:: " + response);
                        try {
                            AppData A = AppData.getInstance();
                            Gson gson = new Gson();
                            // Decrypted before Gson parses it; if decryption or parsing throws,
                            // the catch runs before the assignment, so the previous
                            // thirdPartyResponse stays in place.
                            String responseDecrypt = ConnectionController.decryptMessage(response);
                            A.thirdPartyResponse = gson.fromJson(responseDecrypt, ThirdPartyNewResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Objects.toString(AppData.getInstance().thirdPartyResponse);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // A network error is only printed; AppData keeps whatever response it already
                    // held.
                    anError.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // GET request whose decrypted response is handed to the callback
    private static void getUrl(String URL, ICallback callback) {

        // A failure in this block, before the request is sent, is only printed and the callback is
        // never invoked.
        try {
            AppData A = AppData.getInstance();
            P4.h_2 p = a5.b_2.g(URL);
            p.c = 3;
            p.f("version", isTestMode() ? "12.1" : A.version);
            p.e = "modelclass";
            p.g().e(new c1.c_2() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            // With a null callback the body is dropped without being decrypted.
                            if (callback != null) {
                                String responseDecrypt = ConnectionController.decryptMessage(response);
                                callback.run(responseDecrypt);
                            }
                        } catch (Exception e) {
                            // Reached on a decryption failure and also when callback.run itself
                            // throws, so a callback can run twice: once with data, then again with
                            // "Error".
                            e.printStackTrace();
                            notifyError(callback);
                        }
                    } else {
                        // A null body is reported the same way as a network failure.
                        notifyError(callback);
                    }

                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    notifyError(callback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts payload, encrypted and wrapped as {"data": ...}, to BASE_URL/botsData; the callback
     * gets the decrypted reply or "Error". A null payload throws at toString inside the try, which
     * only prints, so the callback is never called.
     */
    public static void getUsers(JSONObject payload, ICallback callback) {

        final String BOTS_DATA = "botsData";

        String requestUrl = BASE_URL + "/" + BOTS_DATA;

        try {
            Z0.c_2 mPlayNow = a5.b_2.m(requestUrl);
            mPlayNow.a = 3;
            mPlayNow.b("version", isTestMode() ? "12.1" : AppData.getInstance().version);
            JSONObject requestEncrypt = new JSONObject();
            requestEncrypt.put("data", ConnectionController.encryptMessage(payload.toString()));
            mPlayNow.a(requestEncrypt);
            mPlayNow.d = "botsdata";
            mPlayNow.c().e(new c1.c_2() {
                @Override
                public void onResponse(final String response) {
                    if (response != null) {
                        try {
                            if (callback != null) {
                                // Same rule as getUrl: if run throws, the catch below also sends
                                // "Error" to the same callback.
                                callback.run(ConnectionController.decryptMessage(response));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(callback);
                        }
                    } else {
                        notifyError(callback);
                    }
                }


                @Override
                public void onError(ANError error) {
                    error.printStackTrace();
                    notifyError(callback);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other GET calls, the callback receives the raw, undecrypted body, while the form
     * produced by CustomDecoder.decode is stored in AppData.HttpResponse for other screens to
     * read.
     */
    public static void chooseServer(Activity activity, ICallback callback) {
        String requestUrl = BASE_URL + "/" + "chooseServer";
        AppData A = AppData.getInstance();
        try {
            Logger.print("ApiCall →→→ ", "URL : " + requestUrl);
            P4.h_2 mPlayNow = a5.b_2.g(requestUrl);
            mPlayNow.f("DeviceType", "android");
            mPlayNow.f("v", A.version);
            mPlayNow.f("new_encryption", "1");
            mPlayNow.e = "chooseServer";
            mPlayNow.g = new CacheControl.Builder().noStore().build();
            mPlayNow.c = 3;
            mPlayNow.g().e(new c1.c_2() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        Logger.print("ApiCall →→→ ", "Response >> chooseserver :: " + response);
                        // Its "game" object (video reward, ad timer, more games) is read by the hub
                        // and the more-games screen.
                        A.HttpResponse = CustomDecoder.decode(response);
                        // Runs only after AppData.HttpResponse has been set, so the callback can
                        // already read the decoded data.
                        if (callback != null)
                            callback.run(response);
                    } else {
                        notifyError(callback);
                    }
                }


                @Override
                public void onError(ANError anError) {
                    // Logs the error and several of its fields before the callback is told
                    // "Error".
                    Logger.print("ApiCall →→→ ", "Error >> chooseserver :: " + anError.toString());
                    Logger.print("ApiCall →→→ ", "Error >> chooseserver :: " + anError.b);
                    Logger.print("ApiCall →→→ ", "Error >> chooseserver :: " + anError.d);
                    Logger.print("ApiCall →→→ ", "Error >> chooseserver :: " + anError.c);
                    Logger.print("ApiCall →→→ ", "Error >> chooseserver :: " + anError.f);
                    Logger.print("ApiCall →→→ ", "Error >> chooseserver :: " + anError.getMessage());
                    anError.printStackTrace();
                    notifyError(callback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the literal "Error" in place of a body, so callers can tell failure from data only by
     * comparing against this string. A null callback is skipped, and an exception thrown from run
     * is logged rather than rethrown.
     */
    private static void notifyError(ICallback callback) {
        if (callback != null) {
            try {
                JSONObject JSON = new JSONObject();
                JSON.put("", "");
                callback.run("Error");
            } catch (Exception e) {
                Logger.Print("APICallonPostExecute: " + e);
            }
        }
    }

    /**
     * Login: posts device id, version, counters and, for returning players, saved progress to
     * POST_URL/login, and gives the callback the decrypted reply or "Error". Unlike the other
     * callback methods, a failure while building the request also reports "Error".
     */
    public static void FirstTimeEventSync(Activity act, ICallback callback) {
        try {
            AppData A = AppData.getInstance();
            JSONObject JSON = new JSONObject();
            JSON.put("game_id", GAME_ID);
            JSON.put("user_id", A.deviceId);
            JSON.put("version", A.version);
            JSON.put("versioncode", A.versionCode);
            // Counts every finished game, e.g. 4 lost plus 6 won gives 10.
            JSON.put("resolve_counter", (long) (PreferenceManager.GetGameLost() + PreferenceManager.GetGameWin()));
            JSON.put("fcm_token", PreferenceManager.getFcmToken());
            // Saved progress is attached only when GetFirstTime() is non-zero; otherwise the
            // server receives just the identity, version, counter and token fields.
            if (PreferenceManager.GetFirstTime() != 0) {
                JSONObject js = new JSONObject();
                js.put("Chips", PreferenceManager.GetChips());
                js.put("GameWin", PreferenceManager.GetGameWin());
                js.put("GameLost", PreferenceManager.GetGameLost());
                js.put("coat", PreferenceManager.GetQuestMindiCourtCount());
                js.put("1DeckWin", PreferenceManager.GetQuestMindiWonOneDeck());
                js.put("2DeckWin", PreferenceManager.GetQuestMindiWonTwoDeck());
                js.put("3DeckWin", PreferenceManager.GetQuestMindiWonThreeDeck());
                js.put("1DeckWinClaim", PreferenceManager.GetQuestMindiWonOneDeckClaimCountLife());
                js.put("2DeckWinClaim", PreferenceManager.GetQuestMindiWonTwoDeckClaimCountLife());
                js.put("3DeckWinClaim", PreferenceManager.GetQuestMindiWonThreeDeckClaimCountLife());
                js.put("social_media_collection", PreferenceManager.getSocialMediaList());
                js.put("USERNAME", PreferenceManager.GetUserName());
                JSON.put("game_data", js);
            }
            // A separate OkHttp client with 5-second connect, read and write timeouts is built on
            // each call for this login request alone.
            OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            okHttpClient.connectTimeout(5L, timeUnit);
            okHttpClient.readTimeout(5L, timeUnit);
            okHttpClient.writeTimeout(5L, timeUnit);
            OkHttpClient syncClient = okHttpClient.build();

            Z0.c_2 mSync = a5.b_2.m(POST_URL + "/" + LOGIN);
            mSync.b("gameType", GAME_ID);
            JSONObject requestEncrypt = new JSONObject();
            requestEncrypt.put("data", ConnectionController.encryptMessage(JSON.toString()));
            mSync.a(requestEncrypt);
            mSync.d = "ApiCall";
            mSync.k = new CacheControl.Builder().noStore().build();
            mSync.l = syncClient;
            mSync.a = 3;
            mSync.c().e(new c1.c_2() {

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            String decryptMessage = ConnectionController.decryptMessage(response);
                            if (callback != null) {
                                // If run throws here, the catch below calls notifyError, so the
                                // callback may also receive "Error".
                                callback.run(ConnectionController.decryptMessage(response));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(callback);
                        }
                    } else {
                        notifyError(callback);
                    }
                }


                @Override
                public void onError(ANError error) {
                    notifyError(callback);
                }
            });
        } catch (Exception e) {
            // Unlike getUrl and getUsers, a failure while building the request still reaches the
            // callback.
            notifyError(callback);
            e.printStackTrace();
        }

    }


    /**
     * Pushes the full local progress to POST_URL/updateData with no callback; the reply is ignored
     * and errors are only logged, so the caller never learns the outcome.
     */
    public static void syncDataToServer() {
        try {

            // Nothing is sent until a unique id exists; TextUtils.isEmpty treats both null and an
            // empty string as missing.
            if (TextUtils.isEmpty(PreferenceManager.getUniqueId())) {
                return;
            }
            AppData A = AppData.getInstance();
            d1.b_2 mRequestQueue = d1.b_2.f();
            try {
                // hand the queue a filter for requests tagged "updateCall"
                MultiPurposeHolder tagFilter = new MultiPurposeHolder();
                tagFilter.secondary = mRequestQueue;
                // Uses the same "updateCall" string that is assigned to this method's request
                // further down.
                tagFilter.primary = "updateCall";
                mRequestQueue.c(tagFilter);
            } catch (Exception e) {
                // A failure here is only printed; the sync still goes ahead.
                e.printStackTrace();
            }
            JSONObject JSON = new JSONObject();
            JSONObject js = new JSONObject();
            // A superset of the login game_data: every key sent at login is present, plus the
            // email and the play and win counts for the other games.
            js.put("Chips", PreferenceManager.GetChips());
            js.put("GameWin", PreferenceManager.GetGameWin());
            js.put("GameLost", PreferenceManager.GetGameLost());
            js.put("coat", PreferenceManager.GetQuestMindiCourtCount());
            js.put("1DeckWin", PreferenceManager.GetQuestMindiWonOneDeck());
            js.put("2DeckWin", PreferenceManager.GetQuestMindiWonTwoDeck());
            js.put("3DeckWin", PreferenceManager.GetQuestMindiWonThreeDeck());
            js.put("1DeckWinClaim", PreferenceManager.GetQuestMindiWonOneDeckClaimCountLife());
            js.put("2DeckWinClaim", PreferenceManager.GetQuestMindiWonTwoDeckClaimCountLife());
            js.put("3DeckWinClaim", PreferenceManager.GetQuestMindiWonThreeDeckClaimCountLife());
            js.put("UserEmail", PreferenceManager.getuserEmail());
            js.put("USERNAME", PreferenceManager.GetUserName());
            js.put("andarplay", PreferenceManager.getGamePlayedAndar());
            js.put("andarwin", PreferenceManager.getAndarwin());
            js.put("kaliplay", PreferenceManager.GetGamePlayCount());
            js.put("kaliwin", PreferenceManager.getGameWon());
            js.put("kachuplay", PreferenceManager.GetGamePlayCountkachu());
            js.put("kachuwin", PreferenceManager.getGameWonKachu());
            js.put("ludoplay", PreferenceManager.getGamePlayedludo());
            js.put("ludowin", PreferenceManager.getLudowin());
            js.put("social_media_collection", PreferenceManager.getSocialMediaList());
            JSON.put("game_data", js);

            JSON.put("user_id", A.deviceId);
            JSON.put("game_id", GAME_ID);
            JSON.put("version", A.version);
            // Same total of lost plus won games as in FirstTimeEventSync.
            JSON.put("resolve_counter", (long) (PreferenceManager.GetGameLost() + PreferenceManager.GetGameWin()));
            JSON.put("versioncode", A.versionCode);
            JSON.put("fcm_token", PreferenceManager.getFcmToken());

            Logger.Print("<<<<< send:" + JSON);
            // Logs the payload both before and after encryption.
            Logger.Print("<<<<< send: encrypted:" + ConnectionController.encryptMessage(JSON.toString()));

            Z0.c_2 mSync = a5.b_2.m(POST_URL + "/" + UPDATE_DATA);

            mSync.b("gameType", GAME_ID);


            JSONObject requestEncrypt = new JSONObject();
            requestEncrypt.put("data", ConnectionController.encryptMessage(JSON.toString()));
            mSync.a(requestEncrypt);

            mSync.d = "updateCall";
            mSync.k = new CacheControl.Builder().noStore().build();
            mSync.a = 3;
            mSync.c().e(new c1.c_2() {

                @Override
                public void onResponse(String response) {
                }


                @Override
                public void onError(ANError error) {
                    Logger.Print("ApiCall error onPreExecute: " + error);
                    Logger.Print("<<<<< on error :" + error);
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            Logger.Print("<<<<< print exception:" + e);
            e.printStackTrace();
        }
    }

    /**
     * Records "third_party_ad_clicked" locally first, then posts the encrypted {"id","userId"}
     * body to the primary or more-ads click endpoint. Completion records a "_succeed" or "_failed"
     * event; the success event fires on any response, including a null body or one that fails to
     * decrypt.
     */
    public static void sendAdClicked(Context context, Advertise ads, boolean primary) {
        try {
            AppData.getInstance().trackAPICall("third_party_ad_clicked", ads.getId(), 0, context);

            String baseUrl = BASE_URL;
            // E.g. primary true gives "/mindiAdsClicks" and false gives
            // "/add_try_more_ads_clicks".
            String finalUrl = "/" + (primary ? ADS_CLICKED : MORE_ADS_CLICKED);
            String deviceId = AppData.getInstance().deviceId;
            JSONObject body = new JSONObject();

            body.put("id", ads.getId());
            body.put("userId", deviceId);

            Z0.c_2 mSync = a5.b_2.m(baseUrl + finalUrl);

            mSync.b("version", isTestMode() ? "12.1" : AppData.getInstance().version);

            JSONObject requestEncrypt = new JSONObject();
            requestEncrypt.put("data", ConnectionController.encryptMessage(body.toString()));
            mSync.a(requestEncrypt);

            mSync.a = 3;
            mSync.c().e(new c1.c_2() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            String decryptMessage = ConnectionController.decryptMessage(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    AppData.getInstance().trackAPICall("third_party_ad_clicked_succeed", ads.getId(), 0, context);
                }


                @Override
                public void onError(ANError error) {
                    error.printStackTrace();
                    AppData.getInstance().trackAPICall("third_party_ad_clicked_failed", ads.getId(), error.c, context);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as sendAdClicked but sent to the impression endpoints, with no tracking
     * events; errors are only printed.
     */
    public static void sendAdImpression(Advertise ads, boolean primary) {
        try {
            String baseUrl = BASE_URL;
            String finalUrl = "/" + (primary ? ADS_IMPRESSION : MORE_ADS_IMPRESSION);
            String deviceId = AppData.getInstance().deviceId;
            JSONObject body = new JSONObject();

            body.put("id", ads.getId());
            body.put("userId", deviceId);

            Z0.c_2 mSync = a5.b_2.m(baseUrl + finalUrl);

            mSync.b("version", isTestMode() ? "12.1" : AppData.getInstance().version);
            JSONObject requestEncrypt = new JSONObject();
            requestEncrypt.put("data", ConnectionController.encryptMessage(body.toString()));
            mSync.a(requestEncrypt);

            mSync.a = 3;
            mSync.c().e(new c1.c_2() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            String decryptMessage = ConnectionController.decryptMessage(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                @Override
                public void onError(ANError error) {
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads url into the app's files directory under a name chosen by type and passes the
     * saved file's absolute path to callback. Types 0, 1 and 2 give card.png, table.png and
     * background.png; any other value throws inside the try, which only prints, so no download
     * starts and the callback never runs.
     */
    public static void downloadAssets(Activity activity, String url, int type, final ICallback callback) {
        String[] PATHS = {"card.png", "table.png", "background.png"};

        try {
            String mImageName = PATHS[type];
            Z0.b_2 downloadBuilder = a5.b_2.e(url, activity.getFilesDir().getAbsolutePath(), mImageName);
            downloadBuilder.c = "downloadAsset";
            downloadBuilder.a = 2;
            downloadBuilder.i = 50;
            Z0.d_2 downloadRequest = downloadBuilder.a();
            downloadRequest.u = ApiCall::reportProgress;
            downloadRequest.w = new c1.a_2() {
                @Override
                public void onDownloadComplete() {
                    // Rebuilt from the same directory and file name that were given to the
                    // download, e.g. type 1 gives the files directory path followed by
                    // "/table.png".
                    final String imagPath = activity.getFilesDir().getAbsolutePath() + "/" + mImageName;
                    if (callback != null) {
                        callback.run(imagPath);
                    }
                }

                @Override
                public void onError(ANError error) {
                    // A failure shows a toast only; the callback is not called, so a caller
                    // waiting on it gets no signal.
                    Toast.makeText(activity, "download failed :: " + error.f, Toast.LENGTH_SHORT).show();
                }
            };
            d1.b_2.f().b(downloadRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when "err" exists and its int value is 1; optInt yields 0 for a missing or
     * non-numeric value, e.g. {"err":1} gives true while {"err":0} and {} give false. Both sides
     * of the non-short-circuit & are always evaluated.
     */
    public static boolean isErrorResponse(JSONObject data) {
        return data.has("err") & data.optInt("err") == 1;
    }
}
