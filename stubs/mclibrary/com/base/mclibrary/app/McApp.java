// Stand-in for com.base.mclibrary.app.McApp (unpublished helper library): the Application base
// class that the app's App extends. The app adds all of its own start-up work.
package com.base.mclibrary.app;

import android.app.Application;

public class McApp extends Application {
}
