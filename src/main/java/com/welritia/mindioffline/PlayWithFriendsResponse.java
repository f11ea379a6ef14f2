/*
 * Handles one Message for the PlayWithFriends screen, taking the screen from the
 * MessageDispatcher's target and branching on message.what. Code 1054 closes the loader and shows
 * an error dialog when the JSON payload has err true, 1018 opens the table screen, 1049 fills the
 * public table list, 1022 rejoins the table or closes the loader, and 3084 shows a dialog offering
 * Buy Now; other codes do nothing. The payload is read from message.obj as a JSON string, and any
 * exception, such as malformed JSON or a missing key, is printed and ends the handling.
 */
package com.welritia.mindioffline;

import app.network.events.SocketEmitter;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.melsatro.ListPublicTable;
import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.Logger;

import dialogs.DialogButtonListener;
import app.handlers.MessageDispatcher;
import app.quest2.QuestHelper;

import java.util.List;

import org.json.JSONObject;

public final class PlayWithFriendsResponse implements Runnable {
    public final MessageDispatcher holder;
    public final Message message;

    public PlayWithFriendsResponse(MessageDispatcher bonusHandlerCallback, Message message) {
        this.holder = bonusHandlerCallback;
        this.message = message;
    }

    @Override
    public final void run() {
        MessageDispatcher bonusHandlerCallback = this.holder;
        Message message = this.message;
        // Starts true and is cleared only when the error title is not "Out of Chips", which picks
        // between the two dialogs.
        boolean outOfChips = true;
        try {
            int what = message.what;
            PlayWithFriends playWithFriends;
            JSONObject response;
            if (what == 1054) {
                Logger.print("PlayWithFriends", "run: data :: JTB receive get on PWF");
                PlayWithFriends playWithFriends2 = (PlayWithFriends) bonusHandlerCallback.target;
                playWithFriends2.appData.closeLoader();
                response = new JSONObject(message.obj.toString());
                // A payload without err, or with err false, only closes the loader.
                if (response.has("err") && response.getBoolean("err")) {
                    Logger.print("PlayWithFriends", "run: data :: JTB receive get on PWF");
                    if (!response.getString("title").equals("Out of Chips")) {
                        outOfChips = false;
                    }
                    playWithFriends2 = (PlayWithFriends) bonusHandlerCallback.target;
                    // "Out of Chips" gets Buy Now and Cancel buttons; any other title gets a
                    // single Ok button.
                    if (outOfChips) {
                        new CommonDialog.Builder().setTitle(response.getString("title")).setMessage(response.getString("msg")).setNegativeButton("Buy Now", new QuestHelper(this, 21)).setPositiveButton("Cancel", new DialogButtonListener(28)).create(playWithFriends2).show();
                    } else {
                        new CommonDialog.Builder().setTitle(response.getString("title")).setMessage(response.getString("msg")).setNegativeButton("Ok", new DialogButtonListener(29)).create(playWithFriends2).show();
                    }
                }
            } else {
                // Codes other than 1018 and 1049 handle 1022 and 3084 here and return; 1049 falls
                // to the list block below and 1018 skips past it to the table launch.
                if (what != 1018) {
                    if (what != 1049) {
                        if (what == 1022) {
                            // While reconnecting, the table id stored in appData is sent for a
                            // rejoin instead of closing the loader.
                            if (AppData.reconnectFlag) {
                                SocketEmitter.sendRejoinTable(((PlayWithFriends) bonusHandlerCallback.target).appData.spTableID);
                            } else {
                                ((PlayWithFriends) bonusHandlerCallback.target).appData.closeLoader();
                            }
                        } else if (what == 3084) {
                            ((PlayWithFriends) bonusHandlerCallback.target).appData.closeLoader();
                            // msg, title and errcode are each read from their own parse of the
                            // same payload.
                            JSONObject msgObject = new JSONObject(message.obj.toString());
                            String msg = msgObject.getString("msg");
                            String title = new JSONObject(message.obj.toString()).getString("title");
                            JSONObject errorObject = new JSONObject(message.obj.toString());
                            // The value is not kept, but getInt throws when errcode is missing or
                            // not numeric, so the dialog appears only for payloads that carry it.
                            errorObject.getInt("errcode");
                            new CommonDialog.Builder().setTitle(title).setMessage(msg).setPositiveButton("Cancel", new ResourceHelper(0)).setNegativeButton("Buy Now", new com.facebook.internal.g_2(this, 17)).create((PlayWithFriends) bonusHandlerCallback.target).show();
                        }
                        return;
                    }
                    // The list reply must hold a data object; Gson maps it onto ListPublicTable.
                    JSONObject data = new JSONObject(message.obj.toString()).getJSONObject("data");
                    Logger.print("PlayWithFriends", "run: data :: " + data.toString());
                    ListPublicTable listPublicTable = new Gson().fromJson(data.toString(), ListPublicTable.class);
                    Logger.print("PlayWithFriends", "run: lstPublicTable.toString() :: " + listPublicTable.toString());
                    playWithFriends = (PlayWithFriends) bonusHandlerCallback.target;
                    // Old rows are cleared before a new layout manager and adapter replace the
                    // list contents.
                    playWithFriends.binding.publicTableList.removeAllViews();
                    // A span count of 1 lays the tables out in a single column.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(playWithFriends.getApplicationContext(), 1);
                    playWithFriends.binding.publicTableList.setLayoutManager(gridLayoutManager);
                    Logger.print("PlayWithFriends", "run: lstPublicTable :: " + listPublicTable.getList());
                    Logger.print("PlayWithFriends", "Adapter data :: call");
                    GameListAdapter gameListAdapter = new GameListAdapter();
                    List tables = listPublicTable.getList();
                    // The adapter's host wraps this runnable, so joining from a row goes through
                    // PublicTableJoinListener.
                    gameListAdapter.host = new PublicTableJoinListener(this);
                    gameListAdapter.items = tables;
                    playWithFriends.binding.publicTableList.setAdapter(gameListAdapter);
                    playWithFriends.appData.closeLoader();
                    return;
                }
                playWithFriends = (PlayWithFriends) bonusHandlerCallback.target;
                ((PlayWithFriends) bonusHandlerCallback.target).appData.closeLoader();
                // is3Deck on the raw payload chooses between the 6-player table screen and the
                // standard one; both get the payload as DATA and TUT 0.
                boolean is3Deck = ((PlayWithFriends) bonusHandlerCallback.target).appData.is3Deck(message.obj.toString());
                Intent intent;
                if (is3Deck) {
                    intent = new Intent(playWithFriends, PlayingOnlineActivity6Player.class);
                    intent.putExtra("DATA", message.obj.toString());
                    intent.putExtra("TUT", 0);
                    playWithFriends.startActivity(intent);
                    // Finishing removes this screen from the back stack, and the transition
                    // override that follows sets the animations for this switch.
                    playWithFriends.finish();
                    playWithFriends.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing1);
                } else {
                    intent = new Intent(playWithFriends, PlayingOnlineActivity.class);
                    intent.putExtra("DATA", message.obj.toString());
                    intent.putExtra("TUT", 0);
                    playWithFriends.startActivity(intent);
                    playWithFriends.finish();
                    playWithFriends.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
