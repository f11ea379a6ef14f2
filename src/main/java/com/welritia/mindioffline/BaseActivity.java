package com.welritia.mindioffline;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's screens (ApplicationActivity and the Andar Bahar help, win and table screens
 * use it directly); BaseGameActivity builds on it, so touch helpers typed to BaseActivity accept
 * the game screens too.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
