/*
 * Computes lifetime quest progress for a fixed set of task ids from a shared JSON task table and
 * from counters stored through PreferenceManager. Each task entry carries a goal array and a
 * reward array, both indexed by how many times that task has been claimed; past the end, the last
 * entry is used. Progress is the stored completion counter capped at the current goal, and a goal
 * counts as reached when the two are equal. setClaimCount moves a task on to its next goal, and
 * every getter reflects that on its next call.
 */
package com.welritia.mindioffline;

import android.content.Context;

import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestLifeTime{

	/**
	 * Holds a reference to AppData.quest_lifetime_array, not a copy, so every lookup sees that
	 * shared table; entries are matched on their AppData.TASKID value and the first match wins.
	 */
	JSONArray Detail;

	QuestLifeTime(Context context){

		try {
			// If the shared array is null, the toString call below throws, the exception is
			// printed and Detail stays null.
			Detail = AppData.quest_lifetime_array;
			
			Logger.Print("MMMMMMMMMM>>> QuestLifeTime>>> Detail "+Detail.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
	

	}

	/**
	 * Maps the five known task ids (0, 100, 1, 2, 3) to their stored claim counters; any other id
	 * reads as zero claims and so always selects the first goal.
	 */
	private int getClaimCountLife(int taskId){

		if(taskId == 0){
			return PreferenceManager.GetQuestMindiCourtClaimCountLife();
		}else if(taskId == 100){
			return PreferenceManager.GetQuestWonClaimCountLife();
		}else if(taskId == 1){
			return PreferenceManager.GetQuestMindiWonOneDeckClaimCountLife();
		}else if(taskId == 2){
			return PreferenceManager.GetQuestMindiWonTwoDeckClaimCountLife();
		}else if(taskId == 3){
			return PreferenceManager.GetQuestMindiWonThreeDeckClaimCountLife();
		}
		return 0;
	}

	/**
	 * Uses the same id mapping as getClaimCountLife but reads the raw completion counters; unknown
	 * ids report zero progress.
	 */
	private int getTotalAchivementComplete(int taskId){

		if(taskId == 0){
			return PreferenceManager.GetQuestMindiCourtCount();
		}else if(taskId == 100){
			return PreferenceManager.GetQuestWonCount();
		}else if(taskId == 1){
			return PreferenceManager.GetQuestMindiWonOneDeck();
		}else if(taskId == 2){
			return PreferenceManager.GetQuestMindiWonTwoDeck();
		}else if(taskId == 3){
			return PreferenceManager.GetQuestMindiWonThreeDeck();
		}
		return 0;
	}

	/**
	 * Caps progress at the current goal, so with 13 completions and a goal of 10 it returns 10;
	 * the result never exceeds the goal and can be compared with it for equality.
	 */
	int getAchivementOnClaimCollectLife(int taskId){
		int totalComplete = getTotalAchivementComplete(taskId);
		int currentgoal = getCurrentGoalValue(taskId);
		if(totalComplete > currentgoal){
			return currentgoal;
		}
		return totalComplete;
	}

	/**
	 * Picks the goal at the index equal to the claim count, clamped to the last entry: with goals
	 * [5, 10, 20], one claim gives 10 and five claims give 20. If no entry matches the id,
	 * TaskDetail stays an empty object, so getJSONArray throws JSONException and 0 is returned; an
	 * empty goal array ends the same way.
	 */
	int getCurrentGoalValue(int taskId){
		int ClaimCount = getClaimCountLife(taskId);

		try {

			JSONObject TaskDetail = new JSONObject();
			for (int i = 0; i < Detail.length(); i++) {

				if(taskId == Detail.getJSONObject(i).getInt(AppData.TASKID)){
					TaskDetail = Detail.getJSONObject(i);
					break;
				}

			}

			JSONArray goalarray = TaskDetail.getJSONArray(AppData.ARRAYTIME);
			if( ClaimCount < goalarray.length())
				return goalarray.getInt(ClaimCount);
			else
				return goalarray.getInt(goalarray.length()-1);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Counts table entries whose current goal is reached right now; tasks that have claimed every
	 * goal count as not reached, and an entry without a readable id is skipped.
	 */
	int getNoachivmentCompleted(){

		int TotalCompleted = 0;

		for(int i=0;i < Detail.length();i++){
			try {
				if(getisCurrentGoalAchive(Detail.getJSONObject(i).getInt(AppData.TASKID))){
					TotalCompleted = TotalCompleted + 1;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return TotalCompleted;

	}

	/**
	 * Mirrors getCurrentGoalValue but reads the reward array, still clamping by the goal array's
	 * length so the reward lines up with the goal at the same index; with rewards [50, 100, 200]
	 * and two claims it returns 200. Missing entries or arrays give 0.
	 */
	int getRewardValue(int taskId){


		int ClaimCount = getClaimCountLife(taskId);

		try {

			JSONObject TaskDetail = new JSONObject();
			for (int i = 0; i < Detail.length(); i++) {

				if(taskId == Detail.getJSONObject(i).getInt(AppData.TASKID)){
					TaskDetail = Detail.getJSONObject(i);
					break;
				}

			}

			JSONArray goalarray = TaskDetail.getJSONArray(AppData.ARRAYTIME);
			JSONArray rewardarray = TaskDetail.getJSONArray(AppData.ARRAYREWARD);
			if( ClaimCount < goalarray.length())
				return rewardarray.getInt(ClaimCount);
			else
				return rewardarray.getInt(rewardarray.length()-1);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return 0;

	}

	/**
	 * Each text getter repeats the same id lookup; an unknown id or a missing key leaves the
	 * result as the empty string set before the try.
	 */
	String getTaskCompletedText(int taskId){

		String completedText = "";

		try {

			JSONObject TaskDetail = new JSONObject();
			for (int i = 0; i < Detail.length(); i++) {

				if(taskId == Detail.getJSONObject(i).getInt(AppData.TASKID)){
					TaskDetail = Detail.getJSONObject(i);
					break;
				}

			}

			completedText = TaskDetail.getString(AppData.TASKCOMPLETE);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return completedText;

	}

	String getTaskName(int taskId){

		String taskname = "";

		try {

			JSONObject TaskDetail = new JSONObject();
			for (int i = 0; i < Detail.length(); i++) {

				if(taskId == Detail.getJSONObject(i).getInt(AppData.TASKID)){
					TaskDetail = Detail.getJSONObject(i);
					break;
				}

			}

			taskname = TaskDetail.getString(AppData.TASKNAME);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return taskname;

	}

	String getTaskSortName(int taskId){

		String tasksortname = "";

		try {

			JSONObject TaskDetail = new JSONObject();
			for (int i = 0; i < Detail.length(); i++) {

				if(taskId == Detail.getJSONObject(i).getInt(AppData.TASKID)){
					TaskDetail = Detail.getJSONObject(i);
					break;
				}

			}

			tasksortname = TaskDetail.getString(AppData.TASKNAMESORT);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tasksortname;

	}


	/**
	 * Only ids up to 4 are checked, and they report true once the claim count reaches the goal
	 * array's length, meaning every goal has been claimed. Id 100, unknown ids and lookup failures
	 * all fall through to false.
	 */
	boolean getisAllTaskAchived(int taskId){

		boolean IsAchived = false;

		try {

			JSONObject TaskDetail = new JSONObject();
			for (int i = 0; i < Detail.length(); i++) {

				if(taskId == Detail.getJSONObject(i).getInt(AppData.TASKID)){
					TaskDetail = Detail.getJSONObject(i);
					break;
				}

			}
			JSONArray goalarray = TaskDetail.getJSONArray(AppData.ARRAYTIME);
			int ClaimCount = getClaimCountLife(taskId);

			if(taskId <=4){
				if( ClaimCount >= goalarray.length()){
					return true;
				}else{
					return false;
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return IsAchived;

	}



	boolean getisCurrentGoalAchive(int taskId){

		boolean isCurrentArchived = false;

		try {

			JSONObject TaskDetail = new JSONObject();
			for (int i = 0; i < Detail.length(); i++) {

				if(taskId == Detail.getJSONObject(i).getInt(AppData.TASKID)){
					TaskDetail = Detail.getJSONObject(i);
					break;
				}

			}
			JSONArray goalarray = TaskDetail.getJSONArray(AppData.ARRAYTIME);
			int ClaimCount = getClaimCountLife(taskId);

			// Once every goal is claimed the task has no current goal, so it reports false before
			// the progress check.
			if(ClaimCount >= goalarray.length()){
				return isCurrentArchived;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return isCurrentArchived;
		} catch (Exception e) {
			e.printStackTrace();
		}


		// A JSON failure above has already returned false, but any other exception falls through
		// to here. Progress is capped at the goal, so equality means the goal is met, for example
		// 10 of 10.
		int TotalAchivement = getAchivementOnClaimCollectLife(taskId);
		int CurrentGoal = getCurrentGoalValue(taskId);
		if(TotalAchivement == CurrentGoal)
			isCurrentArchived = true;
		else
			isCurrentArchived = false;
		return isCurrentArchived;

	}

	/**
	 * Increments the stored claim count for one of the five known ids, moving that task to its
	 * next goal and reward index; other ids are ignored.
	 */
	void setClaimCount(int taskId){

		if(taskId == 0){
			PreferenceManager.SetQuestMindiCourtClaimCountLife(PreferenceManager.GetQuestMindiCourtClaimCountLife()+ 1);
		}else if(taskId == 100){
			PreferenceManager.SetQuestWonClaimCountLife(PreferenceManager.GetQuestWonClaimCountLife() + 1); 
		}else if(taskId == 1){
			PreferenceManager.SetQuestMindiWonOneDeckClaimCountLife(PreferenceManager.GetQuestMindiWonOneDeckClaimCountLife() + 1); 
		}else if(taskId == 2){
			PreferenceManager.SetQuestMindiWonTwoDeckClaimCountLife(PreferenceManager.GetQuestMindiWonTwoDeckClaimCountLife() + 1); 
		}else if(taskId == 3){
			PreferenceManager.SetQuestMindiWonThreeDeckClaimCountLife(PreferenceManager.GetQuestMindiWonThreeDeckClaimCountLife()+1); 
		}

	}

}
