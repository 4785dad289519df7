package com.gz91.ai;

/** The app's Application: named by the manifest; sets going what has joined the build. */
public class Application extends android.app.Application {
}
