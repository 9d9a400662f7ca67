package app.client.core.base.data.ads

/** The ad a tab's config holds ([app.ad.ui.TabConfig.store]); nothing reads its members. */
class AdModel
