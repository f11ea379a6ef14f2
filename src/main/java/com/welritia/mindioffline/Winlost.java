/*
 * Shows a result dialog that cannot be cancelled, filled from a JSON string passed to the
 * constructor. onCreate runs in a fixed order: fonts are created first, then the views are looked
 * up (which hides every per-slot frame), then setdata reveals the slots that have nonzero counts,
 * then the static handler is created. Other code can close the dialog by sending message 4 to that
 * handler. onCreate also sends message 4 to MagicBoxCollector.handler when that handler exists,
 * and the dismiss listener clears the static handler.
 */
package com.welritia.mindioffline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Winlost extends Dialog {

	private Context context;
	TextView deck_green_counter_hath_winner;
	TextView WinnerText;
	TextView WinnerDescription;
	FrameLayout DeckRedCardFrameHathWinner;
	FrameLayout DeckGreenCardFrameHathWinner;
	TextView DeckRedCounterHathWinner;
	/**
	 * Four slots per side; array index i maps to the layout view ids numbered i+1.
	 */
	FrameLayout[] DeckRedCardFrameWinner = new FrameLayout[4];
	FrameLayout[] DeckGreenCardFrameWinner = new FrameLayout[4];
	FrameLayout[] DeckRedCard = new FrameLayout[4];
	FrameLayout[] DeckGreenCard = new FrameLayout[4];
	TextView[] DeckRedCardCounterWinner = new TextView[4];
	TextView[] DeckGreenCardCounterWinner = new TextView[4];
	String data;

	/**
	 * Static so other classes can post to the dialog while it is showing; it is set in onCreate
	 * and nulled on dismiss, so senders must check it for null.
	 */
	public static Handler handler;
	AppFonts fonts;


	Winlost(Context context, String data) {
		super(context,R.style.Theme_Transparent);
		this.context = context;
		this.data = data;

	}

	/**
	 * A no-argument overload, distinct from Dialog.findViewById(int), which it calls; fonts must
	 * already exist because it sets a typeface.
	 */
	private void findViewById() {

		deck_green_counter_hath_winner=(TextView)findViewById(R.id.deck_green_counter_hath_winner);
		WinnerText=(TextView)findViewById(R.id.winner_text);
		WinnerDescription=(TextView)findViewById(R.id.winner_description);
		WinnerDescription.setTypeface(fonts.PSRegular);
		DeckRedCardFrameHathWinner=(FrameLayout)findViewById(R.id.deck_red_card_frame_hath_winner);
		DeckGreenCardFrameHathWinner=(FrameLayout)findViewById(R.id.deck_green_card_frame_hath_winner);
		DeckRedCounterHathWinner=(TextView)findViewById(R.id.deck_red_counter_hath_winner);

		for(int i = 0; i<DeckRedCardFrameWinner.length;i++){

			int num = i+1;
			// Resolves ids by name at runtime, so slot 0 looks up deck_red_card_frame_1_winner;
			// each of these names must exist in the winlost layout.
			DeckRedCardFrameWinner[i]=(FrameLayout)findViewById(context.getResources().getIdentifier("deck_red_card_frame_"+num+"_winner", "id", context.getPackageName()));
			DeckGreenCardFrameWinner[i]=(FrameLayout)findViewById(context.getResources().getIdentifier("deck_green_card_frame_"+num+"_winner", "id", context.getPackageName()));
			DeckRedCard[i]=(FrameLayout)findViewById(context.getResources().getIdentifier("deck_red_card_"+num, "id", context.getPackageName()));
			DeckGreenCard[i]=(FrameLayout)findViewById(context.getResources().getIdentifier("deck_green_card_"+num, "id", context.getPackageName()));
			DeckRedCardCounterWinner[i]=(TextView)findViewById(context.getResources().getIdentifier("deck_red_counter_"+num+"_winner", "id", context.getPackageName()));
			DeckGreenCardCounterWinner[i]=(TextView)findViewById(context.getResources().getIdentifier("deck_green_counter_"+num+"_winner", "id", context.getPackageName()));

		}

		// All per-slot frames start hidden, and setdata shows only those with a nonzero count.
		for(int i = 0; i<DeckRedCardFrameWinner.length;i++){
			DeckRedCardFrameWinner[i].setVisibility(View.GONE);
			DeckGreenCardFrameWinner[i].setVisibility(View.GONE);
		}
	}

	private void inihandler(){

		handler  = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				switch(msg.what){

				case 4:
					
					// Message 4 dismisses only while the dialog is showing and its Activity is not
					// finishing; context must be an Activity or this cast fails.
					if(((Activity)context).isFinishing() || !isShowing()){
						break;
					}
					dismiss();
	
					break;

				}
				return false;
			}
		});

	}


	/**
	 * Reads the keys WINNER, MSG, MY_HAND, OPPO_HAND, MY_MINDI and OPPO_MINDI. A missing or
	 * mistyped key throws JSONException, which is printed, and every view after that point keeps
	 * its initial state.
	 */
	private void setdata(){

		try {

			JSONObject dataObject=new JSONObject(data);

			boolean winner=dataObject.getBoolean("WINNER");
			if(winner){
				WinnerText.setBackgroundResource(R.drawable.you_are_winner);

			}else{
				WinnerText.setBackgroundResource(R.drawable.you_lost);

			}

			WinnerDescription.setText(""+dataObject.getString("MSG"));
			Logger.Print("<<<<<<< print winner dta:"+dataObject.getInt("MY_HAND"));
			DeckRedCounterHathWinner.setText(""+dataObject.getInt("MY_HAND"));
			deck_green_counter_hath_winner.setText(""+dataObject.getInt("OPPO_HAND"));
			ArrayList<Integer> mindi_opponent_winner = new ArrayList<Integer>();
			for(int i=0;i<dataObject.getJSONArray("MY_MINDI").length();i++){

				mindi_opponent_winner.add(dataObject.getJSONArray("MY_MINDI").getInt(i));
			}
			// MY_MINDI fills the red slots and OPPO_MINDI the green ones, by position; a zero
			// keeps that slot hidden, and each array must hold at most four entries to fit the
			// slot arrays.
			for(int i=0;i<mindi_opponent_winner.size();i++){

				if(mindi_opponent_winner.get(i)!=0){
					DeckRedCardCounterWinner[i].setText(""+mindi_opponent_winner.get(i));
					DeckRedCardFrameWinner[i].setVisibility(View.VISIBLE);
				}
			}
			ArrayList<Integer> mindi_my_winner = new ArrayList<Integer>();
			for(int i=0;i<dataObject.getJSONArray("OPPO_MINDI").length();i++){

				mindi_my_winner.add(dataObject.getJSONArray("OPPO_MINDI").getInt(i));
			}
			for(int i=0;i<mindi_my_winner.size();i++){

				if(mindi_my_winner.get(i)!=0){
					DeckGreenCardCounterWinner[i].setText(""+mindi_my_winner.get(i));
					DeckGreenCardFrameWinner[i].setVisibility(View.VISIBLE);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppData.strictmode();
		super.onCreate(savedInstanceState);
		this.setCancelable(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.winlost);
		// Must come before findViewById(), which applies fonts.PSRegular.
		fonts = new AppFonts(context.getAssets());

		findViewById();
		setdata();
		inihandler();
		// Message code 4 is posted to MagicBoxCollector.handler only when that handler exists.
		if (MagicBoxCollector.handler!=null){
		    Message msg = new Message();
		    msg.what = 4;
		    MagicBoxCollector.handler.sendMessage(msg);
		}
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Clearing the static reference keeps later senders from reaching this dismissed
				// dialog and its context.
				handler=null;
			}
		});
		// The dialog window never takes input focus.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	@Override
	public void onBackPressed(){
		// Back presses are ignored; together with setCancelable(false), the dialog closes only
		// through dismiss(), for example via message 4.
		return;
	}

}
