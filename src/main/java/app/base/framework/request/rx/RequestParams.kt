package app.base.framework.request.rx

/** What [ApiRequest] loads: the Lottie animation asset [fileName], cached under [cacheKey]. */
class RequestParams(val fileName: String, val cacheKey: String)
