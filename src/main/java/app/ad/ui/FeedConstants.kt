package app.ad.ui

/** The feed list graph's module that gives its presenter ([CheckedProvider] checks it is there). */
class FeedConstants
