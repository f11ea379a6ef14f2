/*
 * Plays the game's short sound effects through one shared SoundPool, with all state static so
 * every instance and caller sees the same pool, sound ids and volume. getInstance creates the
 * single instance on first use. Its constructor stores the application context and starts a
 * background task that builds the pool, loads each raw sound and keeps the returned ids.
 * getInstance also fetches the AudioManager that every play method reads. Each play method
 * re-reads the music stream volume, then plays its id only when the sound preference is on and,
 * for the instance methods, when GoogleAdsManager.isGameOn() is true. Failures are caught and
 * printed, so a missing pool or manager means silence rather than a crash.
 */
package com.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;

import com.welritia.mindioffline.R;

public class MusicManager {
    /**
     * Stream ids returned by the last win and lose plays; the matching Stop methods pass them to
     * spool.stop, and each keeps its old value until that sound is played again.
     */
    private static int streamIdWin, streamIdLost;

    /**
     * Application context rather than the caller's, so the static field keeps no activity alive;
     * SoundPoolInitAsync returns without building the pool while this is null.
     */
    private static Context mContext1;
    public static MusicManager musicManager;
    /**
     * Left and right gain passed to play, in the 0 to 1 range; it starts just under 1 and is
     * overwritten with the current-to-maximum music volume ratio before each play.
     */
    private static float volume = 0.99f;
    /**
     * Set only in getInstance; until then every play method throws on it and the catch skips the
     * sound, so getInstance must run before any sound is wanted.
     */
    private static AudioManager audioManager;

    /**
     * Sound ids returned by spool.load, not raw resource ids; each stays 0 until the background
     * task has loaded it.
     */
    private static int
          dealtCard,
            throwCard,
            hukumOpen,
            throwMindi,
    mindiWon,
    oppoMindiWon,
            winSound,
            loseSound,
             magicCollect,
              userTurnCome,
    buttonClick,
        hathComing,
    spinRotate,
    turn_timer,
    safe_place,
    reach_home,
            token_kill,
            token_move,
            roll_dice;

    /**
     * Created by SoundPoolInitAsync and released by the constructor, so a new MusicManager
     * discards the old pool and every id loaded into it.
     */
    private static SoundPool spool;

    /**
     * Releases any pool left by an earlier instance before starting the reload; a sound played
     * between the release and the reload finds spool null and is skipped.
     */
    public MusicManager(Context mContext) {
        try {
            mContext1 = mContext.getApplicationContext();
            if (spool != null) {
                spool.release();
                spool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pool is built on a background thread, so the constructor returns before any sound is
        // loaded.
        new SoundPoolInitAsync().execute();
    }

    /**
     * Lazily creates the single instance; if one exists but the context is null, only the context
     * is restored and the pool is not rebuilt.
     */
    public static MusicManager getInstance(Context context) {
        if (musicManager == null) {
            initInstance(context);
        } else if (mContext1 == null) {
            mContext1 = context.getApplicationContext();
        }

        // Refreshed on every call, so the stored volume follows the device's media volume.
        try {
            audioManager = (AudioManager) mContext1.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // The float cast makes this a fractional ratio: with the stream at 6 of 15 steps,
                // volume becomes 0.4.
                volume = (float) currentVolume / maxVolume;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return musicManager;
    }

    /**
     * Guards the constructor, so only the first call builds an instance and starts the pool load.
     */
    private static void initInstance(Context context) {
        if (musicManager == null) {
            musicManager = new MusicManager(context);
        }
    }

    /**
     * Static, unlike the other players, and checks only the sound preference, not
     * GoogleAdsManager.isGameOn(); it still needs getInstance to have set audioManager.
     */
    public static void turnTimer() {
        try {
            if (PreferenceManager.GetSound()) {
                // Example: at 10 of 15 steps, both channels play at about 0.67.
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                spool.play(turn_timer, volume, volume, 1, 0, 1.0f);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds the pool and loads every effect off the main thread; the ids it assigns reach the
     * play methods through the static fields.
     */
    public static class SoundPoolInitAsync extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                // With no stored context the pool is never created, and every later play call is
                // skipped.
                if (mContext1 == null){
                    return null;
                }
                // Allows at most 10 simultaneous streams, mixed into the music stream whose volume
                // the play methods read.
                spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
                // Loading also finishes asynchronously inside SoundPool, so a sound played right
                // after its id is returned may not be ready yet.
                buttonClick = spool.load(mContext1, R.raw.button_click, 1);
                dealtCard = spool.load(mContext1, R.raw.dealtcard, 0);
                throwCard = spool.load(mContext1, R.raw.throw_card, 1);
                hukumOpen = spool.load(mContext1, R.raw.hukm_open, 1);
                throwMindi = spool.load(mContext1, R.raw.throw_mindi, 1);
                mindiWon = spool.load(mContext1, R.raw.mindi_won, 1);
                oppoMindiWon = spool.load(mContext1, R.raw.oppo_wins_mindi, 1);
                winSound = spool.load(mContext1, R.raw.win_sound_fb, 1);
                loseSound = spool.load(mContext1, R.raw.lose_sound, 1);
                magicCollect = spool.load(mContext1, R.raw.magic_collect, 1);
                userTurnCome = spool.load(mContext1, R.raw.user_turn_come, 1);
                hathComing = spool.load(mContext1, R.raw.hath_coming, 1);
                spinRotate = spool.load(mContext1, R.raw.spin_rotate, 1);
                turn_timer = spool.load(mContext1, R.raw.turn_timer, 1);
                safe_place = spool.load(mContext1, R.raw.safe_place, 1);
                reach_home = spool.load(mContext1, R.raw.reach_home, 1);
                token_kill = spool.load(mContext1, R.raw.token_kill, 1);
                token_move = spool.load(mContext1, R.raw.token_move, 1);
                roll_dice = spool.load(mContext1, R.raw.roll_dice, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Only defers to the superclass; nothing waits for loading to finish.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Plays only when the game flag and the sound preference are both true; otherwise the call
     * does nothing.
     */
    public void buttonClick() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    // Volume is recomputed here rather than taken from getInstance, so a change
                    // made with the hardware keys since then is honoured.
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Priority 1, loop 0 (play once) and rate 1.0 (normal speed), the same
                    // arguments every effect uses.
                    spool.play(buttonClick, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Like buttonClick, this returns silently when either flag is false, and any exception from a
     * missing pool or manager is printed and swallowed.
     */
    public void dealtCard() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(dealtCard, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void hathComing() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(hathComing, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void hukumOpen() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(hukumOpen, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void loseSound() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Keeps the stream id so that loseSoundStop can cut this sound short.
                    streamIdLost = spool.play(loseSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Stops only when the game flag is true and ignores the sound preference; stopping a stream
     * that has already finished has no effect.
     */
    public void loseSoundStop() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (spool != null)
                    spool.stop(streamIdLost);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void magicCollect() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(magicCollect, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void mindiWon() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(mindiWon, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void oppoMindiWon() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(oppoMindiWon, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void reachHome() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(reach_home, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void rollDice() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(roll_dice, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void safePlace() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(safe_place, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void setSpinRotate() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(spinRotate, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void throwCard() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(throwCard, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void throwMindi() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(throwMindi, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void tokenKill() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(token_kill, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    public void tokenMove() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(token_move, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void userTurnCome() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    spool.play(userTurnCome, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void winSound() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (PreferenceManager.GetSound()) {
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Saved for winSoundStop, like the lose stream id.
                    streamIdWin = spool.play(winSound, volume, volume, 1, 0, 1.0f);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Mirrors loseSoundStop, for the win sound.
     */
    public void winSoundStop() {
        try {
            if (GoogleAdsManager.isGameOn()) {
                if (spool != null) {
                    spool.stop(streamIdWin);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
