package com.welritia.mindioffline;

/**
 * Base of MessageScreen.
 */
public abstract class BaseAdActivity extends BaseActivity {
}
