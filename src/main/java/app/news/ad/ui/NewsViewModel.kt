/*
 * Empty ApiViewModel subclass that gives the news ad screen its view model type.
 */
package app.news.ad.ui

import api.base.ApiViewModel

class NewsViewModel : ApiViewModel()
