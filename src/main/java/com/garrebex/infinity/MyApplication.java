/*
 * On process start, builds an object from an external builder, passing this context, mode 0, the
 * package name and enabled.
 */
package com.garrebex.infinity;

import android.app.Application;

public class MyApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    new com.c.a.a.a_2.Builder()
        .withContext(this)
        .withMode(0)
        .withPackageName(getPackageName())
        .withEnabled(true)
        .build();
  }
}
