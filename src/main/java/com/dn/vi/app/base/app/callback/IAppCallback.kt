/*
 * Every hook has an empty default body, so an implementation overrides only the stages it needs.
 * The three queries default to priority 0, main process only and not separate mode.
 */
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A module's hook into the application's lifecycle. The application (LauncherBase) holds the modules'
 * callbacks and runs them by [getPriority], the highest first, at each step of its own lifecycle.
 */
interface IAppCallback {

    /** Order among the modules' callbacks: the highest runs first. */
    fun getPriority(): Int = 0

    /** True when the module only runs in the app's main process (the default). */
    fun isMainProcessOnly(): Boolean = true

    /** True when the module keeps its own mode apart from the other modules. */
    fun isSeparateMode(): Boolean = false

    /** From Application.attachBaseContext, after the application's delegate. */
    fun attachBaseContext(application: Application, context: Context) {}

    /** From Application.onCreate, before any module's [onCreate]. */
    fun onConfigure(application: Application) {}

    /** From Application.onCreate, after the application's delegate. */
    fun onCreate(application: Application) {}

    /** From Application.onCreate, once every module's [onCreate] has run. */
    fun onAfterCreate(application: Application) {}

    /** A later stage of the start that the application asks for ([level] tells which). */
    fun onLevelInit(application: Application, level: Int) {}

    /**
     * Has the shape of Application.onTerminate with the application passed in; the default does
     * nothing.
     */
    fun onTerminate(application: Application) {}

    /**
     * Takes the trim level alongside the application, as ComponentCallbacks2.onTrimMemory does;
     * the default ignores it, so a module that holds caches has to override it to free them.
     */
    fun onTrimMemory(application: Application, level: Int) {}

    /**
     * Same shape as onLowMemory with the application passed in; empty by default.
     */
    fun onLowMemory(application: Application) {}
}
