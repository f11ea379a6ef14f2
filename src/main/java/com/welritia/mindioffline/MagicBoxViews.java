/*
 * Groups the views of one magic box layout in public, mutable fields: a root constraint layout,
 * images, text views, a button and a seek bar. The class has no code that fills or reads them.
 */
package com.welritia.mindioffline;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MagicBoxViews
{
    public ConstraintLayout rootLayout;
    public ImageView bottomImage;
    public MagicTextView titleText;
    public ImageView badgeImage;
    public TextView subtitleText;
    public TextView valueText;
    public TextView labelText;
    public Button actionButton;
    public ImageView topImage;
    public SeekBar volumeSeekBar;
}
