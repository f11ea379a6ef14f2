/*
 * Combines the daily quest table from AppData with per-task counters in PreferenceManager to
 * report each task's current goal, reward, progress and completion. Each table entry holds a
 * ladder of goals (ARRAYTIME) and rewards (ARRAYREWARD); today's claim count picks the current
 * rung, clamped to the last. setClaimCount subtracts the claimed amount from progress and advances
 * the claim count, moving the task to its next goal. Counters exist only for task ids 0, 100, 1, 2
 * and 3.
 */
package com.welritia.mindioffline;

import android.content.Context;

import com.utils.AppData;
import com.utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestDaily {


	/**
	 * Shared reference to AppData.quest_daily_array taken at construction; each lookup scans it
	 * linearly for a matching TASKID.
	 */
	JSONArray Detail;

	QuestDaily(Context context) {
		try {
			Detail=AppData.quest_daily_array;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	
	/**
	 * True once the claim count reaches the number of goals, e.g. 3 claims against a 3-entry
	 * ARRAYTIME; an id absent from the table leaves Temp empty, getJSONArray throws, and the
	 * result is false.
	 */
	boolean getisAllTaskAchived(int taskId){
		JSONObject obj=null;
		boolean isAll=false;
		try{
			JSONObject Temp=new JSONObject();
			for (int i=0;i<Detail.length();i++){
				if(taskId==Detail.getJSONObject(i).getInt(AppData.TASKID)){
					Temp=Detail.getJSONObject(i);
					break;
				}
			}
			 obj=Temp;
			JSONArray timeArray=obj.getJSONArray(AppData.ARRAYTIME);
			int claimCount= getClaimCountToday(taskId);
			if(claimCount>=timeArray.length()){
				isAll=true;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return isAll;
	}


	/**
	 * Returns "" for a missing id, because getString on the empty fallback object throws and is
	 * caught; the two methods below work the same way.
	 */
	String getTaskName(int taskId){
		String ss="";
		try {
			JSONObject Temp=new JSONObject();
			for (int i=0;i<Detail.length();i++){
				if(taskId==Detail.getJSONObject(i).getInt(AppData.TASKID)){
					Temp=Detail.getJSONObject(i);
					break;
				}
			}
			JSONObject obj=Temp;
			ss=obj.getString(AppData.TASKNAME);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ss;
	}



	String getTaskSortName(int taskId){
		String ss="";
		try {
			JSONObject Temp=new JSONObject();
			for (int i=0;i<Detail.length();i++){
				if(taskId==Detail.getJSONObject(i).getInt(AppData.TASKID)){
					Temp=Detail.getJSONObject(i);
					break;
				}
			}
			JSONObject obj=Temp;
			ss=obj.getString(AppData.TASKNAMESORT);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ss;
	}



	String getTaskCompletedText(int taskId){
		String completeText="";
		try {
			JSONObject Temp=new JSONObject();
			for (int i=0;i<Detail.length();i++){
				if(taskId==Detail.getJSONObject(i).getInt(AppData.TASKID)){
					Temp=Detail.getJSONObject(i);
					break;
				}
			}
			JSONObject obj=Temp;
			completeText=obj.getString(AppData.TASKCOMPLETE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return completeText;
	}

	/**
	 * Each entry's task id is passed, so every listed task is counted.
	 */
	int getNoachivmentCompleted(){
		int count=0;
		for(int i=0;i<Detail.length();i++){
			try {
				if(getisCurrentGoalAchive(Detail.getJSONObject(i).getInt(AppData.TASKID))){
					count++;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return count;
	}

	boolean getisCurrentGoalAchive(int taskId) {
		boolean isAchived = false;
		try {
			JSONObject Temp=new JSONObject();
			for (int i=0;i<Detail.length();i++){
				if(taskId==Detail.getJSONObject(i).getInt(AppData.TASKID)){
					Temp=Detail.getJSONObject(i);
					break;
				}
			}
			JSONObject obj = Temp;
			JSONArray timeArray=obj.getJSONArray(AppData.ARRAYTIME);
			int claimCount= getClaimCountToday(taskId);
			// Once every goal is claimed today the task reports not achieved.
			if(claimCount>=timeArray.length()){
				return isAchived;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return isAchived;
		}
		// A lookup failure above returns false before this check.
		int achivement = getAchivementOnClaimCollectToday(taskId);
		// Achievement is capped at the goal, so equality means progress reached it; e.g. goals
		// [3,5,10], 1 claim, progress 7 gives goal 5, capped progress 5, so true.
		if (achivement == getCurrentGoalValue(taskId)) {
			isAchived = true;
		}
		return isAchived;
	}

	int getCurrentGoalValue(int taskId) {
		int quest_time = 0;
		int question_count = getClaimCountToday(taskId);

		try {
			JSONObject Temp=new JSONObject();
			for (int i=0;i<Detail.length();i++){
				if(taskId==Detail.getJSONObject(i).getInt(AppData.TASKID)){
					Temp=Detail.getJSONObject(i);
					break;
				}
			}
			JSONObject obj=Temp;
			JSONArray timeArray=obj.getJSONArray(AppData.ARRAYTIME);
			// Past the end of the ladder the last goal repeats, e.g. goals [3,5,10] with 4 claims
			// gives 10; an empty ladder or unknown id ends in the catch and returns 0.
			if(question_count<timeArray.length()){
				quest_time = timeArray.getInt(question_count);
			}else{
				quest_time=timeArray.getInt(timeArray.length()-1);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return quest_time;
	}

	int getAchivementOnClaimCollectToday(int taskId) {
		int question_archive = getAchivementCompleteToday(taskId);
		int question = getCurrentGoalValue(taskId);
		// Caps progress so it never reads higher than the current goal.
		if (question_archive > question) {
			question_archive = question;
		}
		return question_archive;
	}

	/**
	 * Subtracts the claimed amount from the task's progress, keeping any surplus for the next
	 * goal, and adds one claim; claiming 5 from progress 7 leaves 2 against goal 10. Other ids
	 * change nothing.
	 */
	void setClaimCount(int taskId, int claimCount) {
		if(taskId==0){
			PreferenceManager
					.SetQuestMindiCourtTodayCount(PreferenceManager
							.GetQuestMindiCourtTodayCount()
							- claimCount);
			PreferenceManager.SetQuestMindiCourtClaimCountToday(PreferenceManager.GetQuestMindiCourtClaimCountToday() + 1);
		}else if(taskId==100){
			PreferenceManager
					.SetQuestWonTodayCount(PreferenceManager
							.GetQuestWonTodayCount()
							- claimCount);
			PreferenceManager.SetQuestWonClaimCountToday(PreferenceManager.GetQuestWonClaimCountToday() + 1);
		}else if(taskId==1){
			PreferenceManager
					.SetQuestMindiWonOneDeckTodayCount(PreferenceManager
							.GetQuestMindiWonOneDeckTodayCount()
							- claimCount);
			PreferenceManager.SetQuestMindiWonOneDeckClaimCountToday(PreferenceManager.GetQuestMindiWonOneDeckClaimCountToday() + 1);
		}else if(taskId==2){
			PreferenceManager
					.SetQuestMindiWonTwoDeckTodayCount(PreferenceManager
							.GetQuestMindiWonTwoDeckTodayCount()
							- claimCount);
			PreferenceManager.SetQuestMindiWonTwoDeckClaimCountToday(PreferenceManager.GetQuestMindiWonTwoDeckClaimCountToday() + 1);
		}else if(taskId==3){
			PreferenceManager.SetQuestMindiWonThreeDeckTodayCount(PreferenceManager.GetQuestMindiWonThreeDeckTodayCount() - claimCount);			PreferenceManager.SetQuestMindiWonThreeDeckClaimCountToday(PreferenceManager.GetQuestMindiWonThreeDeckClaimCountToday() + 1);
		}
	}

	/**
	 * Unknown ids read as 0 claims, so they always sit on the first goal.
	 */
	private int getClaimCountToday(int taskId) {
		int claimCount = 0;
		if(taskId==0){
			claimCount = PreferenceManager.GetQuestMindiCourtClaimCountToday();
		}else if(taskId==100){

			claimCount = PreferenceManager.GetQuestWonClaimCountToday();
		}else if(taskId==1){
			claimCount = PreferenceManager.GetQuestMindiWonOneDeckClaimCountToday();

		}else if(taskId==2){
			claimCount = PreferenceManager.GetQuestMindiWonTwoDeckClaimCountToday();

		}else if(taskId==3){
			claimCount = PreferenceManager.GetQuestMindiWonThreeDeckClaimCountToday();

		}
		return claimCount;
	}

	/**
	 * Same id mapping for the progress counters; unknown ids give 0.
	 */
	private int getAchivementCompleteToday(int taskId) {
		int achivement = 0;
		if (taskId == 0) {
			achivement = PreferenceManager.GetQuestMindiCourtTodayCount();
		} else if (taskId == 100) {
			achivement = PreferenceManager.GetQuestWonTodayCount();
		} else if(taskId==1){
			achivement = PreferenceManager.GetQuestMindiWonOneDeckTodayCount();
		}else if(taskId==2){
			achivement = PreferenceManager.GetQuestMindiWonTwoDeckTodayCount();

		}else if(taskId==3){
			achivement = PreferenceManager.GetQuestMindiWonThreeDeckTodayCount();

		}
		return achivement;
	}

	int getRewardValue(int taskId) {
		int reward = 0;
		int question_count = getClaimCountToday(taskId);

		try {
			JSONObject Temp=new JSONObject();
			for (int i=0;i<Detail.length();i++){
				if(taskId==Detail.getJSONObject(i).getInt(AppData.TASKID)){
					Temp=Detail.getJSONObject(i);
					break;
				}
			}
			JSONObject obj=Temp;
			JSONArray timeArray=obj.getJSONArray(AppData.ARRAYTIME);
			JSONArray rewardArray=obj.getJSONArray(AppData.ARRAYREWARD);
			// The tier index is bounded by the ARRAYTIME length and then reads ARRAYREWARD; if the
			// reward array is shorter, getInt throws and 0 is returned.
			if(question_count<timeArray.length()){
				reward = rewardArray.getInt(question_count);
			}else{
				reward=rewardArray.getInt(rewardArray.length()-1);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reward;
	}
}
