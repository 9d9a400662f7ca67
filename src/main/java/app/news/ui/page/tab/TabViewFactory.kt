package app.news.ui.page.tab

/** Maker of the news tabs' views (the tabs observer makes each [com.vellafen.apiimpl.news.widget.NewsTabView]). */
object TabViewFactory
