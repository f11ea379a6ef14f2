/*
 * Plays a fixed, scripted game. Parallel per-round tables supply the cards the left, top and right
 * seats throw, the suit for each round, the round winner, a count and four per-suit values. Each
 * method wraps one of these in a JSON event shaped {"en": ..., "data": ...} and posts it as a
 * Message to PlayingActivity.mainHandler. Callers pass a round index to the throw methods and
 * RoundWinner, while UserTurn walks its own currentTurn through a 52-entry seat order. userCounter
 * is raised by UserTurn and reset by RoundWinner, which lets isLastTurn report the fourth turn of
 * a round.
 */
package com.welritia.kalinitidi;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tutorial {

	/**
	 * The three card tables and the round tables below each hold 13 entries, one per round, all
	 * read at the same index. An index outside 0..12 throws inside the caller's try, so the stack
	 * trace is printed and nothing is sent.
	 */
	String leftCards[] = { 
			   "S-3-0","F-14-0","F-12-0","K-4-0","S-12-0",
			   "L-11-0","K-9-0","K-13-0","F-11-0","K-11-1",
			   "L-12-1","L-10-1","F-11-1"};
	
	String topCards[] = { 
			   "S-4-0","F-11-0","F-13-0","K-5-0","S-11-0",
			   "L-5-0","K-11-0","F-13-1","F-13-0","K-11-0",
			   "K-8-0","K-14-1","K-9-1"};
	
	String rightCards[] = { 
			   "S-5-0","F-9-0","F-3-0","K-3-0","S-10-0",
			   "L-14-0","K-13-0","L-10-0","F-9-1","K-12-0",
			   "L-14-0","L-14-1","K-12-1"};
	
	/**
	 * Sent as "cs" with every throw in that round, whichever seat throws.
	 */
	String currenTColor[] = { "S","F","F","K","S","L","S","S","F","K","L","S","K"};
	int roundWinner[] = {1,2,1,1,1,4,1,2,1,4,1,3,1};
	int hathCount[] = {1,1,2,3,2,4,5,3,6,4,7,8,9};
	
	/**
	 * Seat order for 52 turns, in cycles of four. It is read only after currentTurn is
	 * incremented, so index 0 is never read and the last index read is 51.
	 */
	int userTurn[] = 
		{1,2,3,4,1,2,3,4,
		2,3,4,1,1,2,3,4,
		1,2,3,4,1,2,3,4,
		4,1,2,3,1,2,3,4,
		2,3,4,1,1,2,3,4,
		4,1,2,3,1,2,3,4,
		3,4,1,2};
	
	/**
	 * Value i of each array goes into the "m" array that RoundWinner sends, always in the order s,
	 * f, l, k.
	 */
	int sMindi[] = {0,1,1,1,1,1,1,1,1,1,1,1,1};
	int fMindi[] = {1,0,0,0,1,0,1,1,1,1,1,1,1};
	int lMindi[] = {0,0,0,0,0,0,0,1,0,1,0,1,1};
	int kMindi[] = {0,0,0,1,0,1,1,0,2,0,2,2,2};
	
	
	/**
	 * Starts at 1, but RoundWinner resets it to 0. After a reset, four UserTurn calls bring it to
	 * 4. The first round needs only three calls: 1→2→3→4.
	 */
	public int userCounter = 1;
	/**
	 * Counts UserTurn calls; nothing else changes it.
	 */
	public int currentTurn = 0;
	public Tutorial(Activity activity) {
		
	}
	
	
	
	/**
	 * The left seat is sent as seat 2. The right and top versions differ only in seat (4 and 3)
	 * and in the card table they read.
	 */
	public void LeftUserThrowCard(int turn){
		try{
			JSONObject TOC_Data = new JSONObject();
			 TOC_Data.put("type", 30000);
			 TOC_Data.put("seat", 2);
			 TOC_Data.put("time_out", 0);
			 TOC_Data.put("card",leftCards[turn]);
			 TOC_Data.put("cs", currenTColor[turn]);
			 
			 JSONObject finalData = new JSONObject();
			 finalData.put("data", TOC_Data);
			 finalData.put("en", "TOC");
			 
			 Message message = new Message();
			 message.what =1008;
			 message.obj = finalData;
			 
			 // A null handler drops the event with no error. sendMessage queues it rather than
			 // handling it inline.
			 Handler handler = PlayingActivity.mainHandler;
			 if (handler!=null)
				handler.sendMessage(message);
			 
		 	
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	
	public void RightUserThrowCard(int turn){
		try{
			

			JSONObject TOC_Data = new JSONObject();
			 TOC_Data.put("type", 30000);
			 TOC_Data.put("seat", 4);
			 TOC_Data.put("time_out", 0);
			 TOC_Data.put("card",rightCards[turn]);
			 TOC_Data.put("cs", currenTColor[turn]);
			 
			 JSONObject finalData = new JSONObject();
			 finalData.put("data", TOC_Data);
			 finalData.put("en", "TOC");
			 
			 Message message = new Message();
			 message.what =1008;
			 message.obj = finalData;
			 Handler handler = PlayingActivity.mainHandler;
			 if (handler!=null)
				handler.sendMessage(message);
			 
			
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	
	public void RoundWinner(int winnerID){
		// The reset happens before the try, so it takes effect even if building the message
		// throws.
		userCounter = 0;
		try{
				JSONArray mArray = new JSONArray();
				mArray.put(sMindi[winnerID]);
				mArray.put(fMindi[winnerID]);
				mArray.put(lMindi[winnerID]);
				mArray.put(kMindi[winnerID]);
			
				JSONObject wor = new JSONObject();
				wor.put("w", roundWinner[winnerID]);
				wor.put("hc", hathCount[winnerID]);
				wor.put("m", mArray);
				
				JSONObject data = new JSONObject();
				data.put("data", wor);
				data.put("en", "WOR");
				
				Message message = new Message();
				message.what = 1007;
				message.obj = data;
				Handler handler = PlayingActivity.mainHandler;
				if (handler!=null)
					handler.sendMessage(message);
		}catch (Exception e){
				e.printStackTrace();
			}
	}
	
	
	public void TopUserThrowCard(int turn){
		try{
			

			JSONObject TOC_Data = new JSONObject();
			 TOC_Data.put("type", 30000);
			 TOC_Data.put("seat", 3);
			 TOC_Data.put("time_out", 0);
			 TOC_Data.put("card",topCards[turn]);
			 TOC_Data.put("cs", currenTColor[turn]);
			 
			 JSONObject finalData = new JSONObject();
			 finalData.put("data", TOC_Data);
			 finalData.put("en", "TOC");
			 
			 Message message = new Message();
			 message.what =1008;
			 message.obj = finalData;
			 Handler handler = PlayingActivity.mainHandler;
			 if (handler!=null)
				handler.sendMessage(message);
			 
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public void UserTurn(int turn){
		
		// Both counters rise before the check, so the 52nd call posts the end message instead of a
		// turn. Every later call posts it again, since currentTurn keeps growing.
		userCounter++;
		currentTurn = currentTurn+1;
		// all 52 scripted turns played: end of tutorial
		if (currentTurn >=52){
			
			Message msg =new Message();
			msg.what = 1062;
			Handler handler = PlayingActivity.mainHandler;
			if (handler!=null)
				handler.sendMessage(msg);
			
			return;
		}
		
		
		Logger.Print("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT::: "+currentTurn +",,,,, INDEX:: "+turn);
		
		try{
			JSONObject U_T_Data = new JSONObject();
			U_T_Data.put("hs", 0);
			U_T_Data.put("time", 40000);
			U_T_Data.put("sf", 0);
			// The seat comes from currentTurn, not from the turn argument, which only reaches the
			// log. For example, the first call sends userTurn[1] = 2.
			U_T_Data.put("seat", userTurn[currentTurn]);
			
			JSONObject finalData= new JSONObject();
			finalData.put("data", U_T_Data);
			finalData.put("en", "PT");
			
			Message msg = new Message();
			msg.what = 1013;
			msg.obj = finalData;
			Handler handler = PlayingActivity.mainHandler;
			if (handler!=null)
				handler.sendMessage(msg);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The player cannot follow the led suit: the hidden hukum (K, hidden by the right seat) opens
	 * for the bottom seat, as the OHC message of a table does.
	 */
	public void OpenHukum(){
		try{
			JSONObject OHC_Data = new JSONObject();
			OHC_Data.put("seat", 1);
			OHC_Data.put("cseat", 4);
			OHC_Data.put("card", "K-14-0");
			OHC_Data.put("lannetra", "K");

			JSONObject finalData = new JSONObject();
			finalData.put("data", OHC_Data);
			finalData.put("en", "OHC");

			Message message = new Message();
			message.what = 1020;
			message.obj = finalData;
			Handler handler = PlayingActivity.mainHandler;
			if (handler!=null)
				handler.sendMessage(message);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public boolean isLastTurn(){
		// True only at exactly 4. A fifth UserTurn without RoundWinner makes it 5, and this
		// returns false.
		if(userCounter ==4){
			return true;
		}
		return false;
	}
}
