package com.app.feature.main

/** Marks the app's main page, the one that hosts the bottom tabs. */
interface MainPage
