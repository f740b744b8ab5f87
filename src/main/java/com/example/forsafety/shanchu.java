/*
 * Plain Dialog subclass that adds nothing; both constructors pass the context, and the theme if
 * given, straight to Dialog.
 */
package com.example.forsafety;

import android.app.Dialog;
import android.content.Context;

public class shanchu extends Dialog
{
  public shanchu(Context context)
  {
    super(context);
  }

  public shanchu(Context context, int themeResId)
  {
    super(context, themeResId);
  }
}
