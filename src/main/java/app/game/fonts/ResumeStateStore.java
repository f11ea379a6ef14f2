/*
 * Serves two roles, chosen by the constructor and recorded in mode. Mode 1 keeps resumable game
 * state (player positions, who is playing, usernames, dice state) in SharedPreferences named
 * "resumeComputer" or "resumeLocal", with one cached instance of each through getInstance. Mode 0
 * only holds a font request's authority, package, query and certificates for FontLoader, and
 * toString describes them. Fields are typed Object and cast where used, so mode-1 methods fail on
 * a mode-0 instance. Each mode-1 setter changes an in-memory JSON array and commits the whole
 * array as a string.
 */
package app.game.fonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ResumeStateStore {
    public static ResumeStateStore computerInstance;
    public static ResumeStateStore localInstance;
    public final int mode;
    public final Object prefs;
    public final Object prefsEditorHolder;
    public Object playerPositions;
    public final Object usernames;
    public final Object whoIsPlaying;

    public ResumeStateStore(Context context, boolean isComputerMode) {
        this.mode = 1;
        this.whoIsPlaying = new JSONArray();
        this.playerPositions = new JSONArray();
        this.usernames = new JSONArray();
        if (isComputerMode) {
            // Mode 0 of getSharedPreferences is MODE_PRIVATE.
            this.prefsEditorHolder = context.getSharedPreferences("resumeComputer", 0);
        } else {
            this.prefsEditorHolder = context.getSharedPreferences("resumeLocal", 0);
        }
        // One editor is kept for the object's life and shared by every setter. isComputerMode is
        // committed at once, so the file records which mode it belongs to.
        this.prefs = ((SharedPreferences) this.prefsEditorHolder).edit();
        ((Editor) this.prefs).putBoolean("isComputerMode", isComputerMode);
        ((Editor) this.prefs).commit();
    }

    public ResumeStateStore(String providerAuthority, String providerPackage, String query, List certificates) {
        this.mode = 0;
        // getClass() here only forces a NullPointerException for a null authority, package or
        // certificate list; the query may be null.
        providerAuthority.getClass();
        this.whoIsPlaying = providerAuthority;
        providerPackage.getClass();
        this.prefsEditorHolder = providerPackage;
        this.prefs = query;
        certificates.getClass();
        this.usernames = certificates;
        // In this mode playerPositions holds an id string joined with "-", such as "a-b-q" for
        // authority a, package b and query q.
        this.playerPositions = providerAuthority + "-" + providerPackage + "-" + query;
    }

    public static ResumeStateStore getInstance(Context context, boolean isComputerMode) {
        // Each flag gets one lazily created instance, so the Context of the first call opens the
        // preferences used by all later calls.
        if (isComputerMode) {
            if (computerInstance == null) {
                computerInstance = new ResumeStateStore(context, true);
            }
            return computerInstance;
        }
        if (localInstance == null) {
            localInstance = new ResumeStateStore(context, false);
        }
        return localInstance;
    }

    public JSONArray getPlayerPosition(int player) {
        // Each read re-parses the saved string into playerPositions, so later setters build on
        // saved data. Null is returned when nothing is saved, the text isn't JSON or the index has
        // no row.
        String loadData = ((SharedPreferences) prefsEditorHolder).getString("playerPosition", null);

        if (loadData != null) {
            try {
                playerPositions = new JSONArray(loadData);
                return ((JSONArray) playerPositions).getJSONArray(player);
            }
            catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setPlayerPosition(int player, int pos, int dice) {
        Editor editor = (Editor) prefs;
        try {
            // Until getPlayerPosition has run once, playerPositions is the empty array from the
            // constructor, so the save below holds only rows written through this instance.
            JSONArray row = ((JSONArray) playerPositions).optJSONArray(player);
            if (row == null) {
                row = new JSONArray();
                ((JSONArray) playerPositions).put(player, row);
            }
            // Stores the dice value minus one, so a roll of 6 at pos 3 sets row[3] to 5.
            row.put(pos, dice - 1);
            editor.putString("playerPosition", ((JSONArray) playerPositions).toString());
            editor.commit();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setDiceRolled(int dice, boolean status) {
        Editor editor = (Editor) prefs;
        // The flag and the dice number are each written by their own synchronous commit, one after
        // the other.
        editor.putBoolean("isDiceRolled", status);
        editor.commit();
        editor.putInt("diceNumber", dice);
        editor.commit();
    }

    public void setWhoIsPlaying(int player, boolean status) {
        Editor editor = (Editor) prefs;
        try {
            ((JSONArray) whoIsPlaying).put(player, status);
            editor.putString("whoIsPlaying", ((JSONArray) whoIsPlaying).toString());
            editor.commit();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUsername(int player, String username) {
        Editor editor = (Editor) prefs;
        try {
            ((JSONArray) usernames).put(player, username);
            // Usernames are saved under the key "getusername", again as the whole in-memory array.
            editor.putString("getusername", ((JSONArray) usernames).toString());
            editor.commit();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clearGameResume() {
        Editor editor = (Editor) prefs;
        // Only the isGameResume flag changes; positions, players, usernames and dice values stay
        // saved.
        editor.putBoolean("isGameResume", false);
        editor.commit();
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (mode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                // Mode 0 only: each certificate group is shown in brackets and each certificate as
                // Base64 with default flags, which ends in a line break. The fixed tail
                // "mCertificatesArray: 0" always follows.
                sb.append("FontRequest {mProviderAuthority: " + ((String) whoIsPlaying) + ", mProviderPackage: " + ((String) prefsEditorHolder) + ", mQuery: " + ((String) prefs) + ", mCertificates:");
                int i = 0;
                while (true) {
                    List list = (List) usernames;
                    if (i < list.size()) {
                        sb.append(" [");
                        List certificateList = (List) list.get(i);
                        for (int j = 0; j < certificateList.size(); j++) {
                            sb.append(" \"");
                            sb.append(Base64.encodeToString((byte[]) certificateList.get(j), 0));
                            sb.append("\"");
                        }
                        sb.append(" ]");
                        i++;
                    } else {
                        sb.append("}");
                        sb.append("mCertificatesArray: 0");
                        return sb.toString();
                    }
                }
            default:
                // Mode 1 uses Object's class-name-and-hash form.
                return super.toString();
        }
    }
}
