package com.ixlerel.dev1179376.app1350434;

import android.app.Application;

/**
 * The app's own base Application, which AndromoApplication builds on.
 */
public class AirBopApplication extends Application {
}
