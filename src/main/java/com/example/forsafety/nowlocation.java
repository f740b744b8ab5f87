package com.example.forsafety;

import android.app.Activity;

/**
 * Has no members, so it runs with Activity defaults only.
 */
public class nowlocation extends Activity {
}
