/*
 * Stand-in for SOOMLA's Application base class (not served): a plain Application.
 */
package com.soomla;

import android.app.Application;

public class SoomlaApp extends Application {
}
