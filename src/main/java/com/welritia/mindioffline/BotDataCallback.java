package com.welritia.mindioffline;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.botsclass.Getbotname;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.Gson;
import com.utils.AppData;
import com.utils.ICallback;

import java.util.List;
import java.util.Objects;

/**
 * Fills the bot list either from the server response or, on failure, from the bundled JSON
 * returned by loadBotsJson.
 */
public final class BotDataCallback implements ICallback, OnFailureListener {
   public final DashBoard_Screen screen;

   public BotDataCallback(DashBoard_Screen dashboard) {
      this.screen = dashboard;
   }

   @Override
   public void run(@NonNull String response) {
      // A response of exactly "Error" is treated as a failure and uses the bundled JSON.
      if (response.equals("Error")) {
         String fallback = DashBoard_Screen.loadBotsJson(this.screen);
         Getbotname bots = (new Gson()).fromJson(fallback, Getbotname.class);
         Objects.toString(AppData.getInstance().botdata);
         AppData.getInstance().botdata = bots.data.bots;
         Objects.toString(AppData.getInstance().botdata);
      } else {
         Getbotname bots = (new Gson()).fromJson(response, Getbotname.class);
         AppData.getInstance().botdata = bots.data.bots;
         Objects.toString(AppData.getInstance().botdata);
      }

      // tableused is emptied only when botdata is present. The error path follows the same rule.
      if (this.screen.appData.botdata != null) {
         List tableused = this.screen.appData.tableused;
         if (tableused != null && !this.screen.appData.tableused.isEmpty()) {
            this.screen.appData.tableused.clear();
         }
      }

      // botsLoaded is cleared at the end of run and error, but not in onFailure.
      this.screen.botsLoaded = false;
   }

   @Override
   public void onFailure(@NonNull Exception e) {
      // This path only shows a toast and an alert. The bot data and botsLoaded are left
      // unchanged.
      Toast.makeText(screen, "not null", Toast.LENGTH_SHORT).show();
      screen.appData.AlertDialog(screen, false, "There was an issue communicating with leaderboards.", "Alert");
   }

   @Override
   public void error(@NonNull ANError error) {
      String fallback = DashBoard_Screen.loadBotsJson(this.screen);
      Getbotname bots = (new Gson()).fromJson(fallback, Getbotname.class);
      AppData.getInstance().botdata = bots.data.bots;
      error.getMessage();
      if (this.screen.appData.botdata != null) {
         List tableused = this.screen.appData.tableused;
         if (tableused != null && !this.screen.appData.tableused.isEmpty()) {
            this.screen.appData.tableused.clear();
         }
      }

      this.screen.botsLoaded = false;
   }
}
