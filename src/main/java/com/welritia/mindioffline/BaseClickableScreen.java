/*
 * Base for screens that handle their own view clicks through View.OnClickListener.
 */
package com.welritia.mindioffline;

import android.view.View;

public abstract class BaseClickableScreen extends BaseGameActivity implements View.OnClickListener{
}
