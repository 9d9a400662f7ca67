package app.core.base.os

import android.os.Handler
import android.os.Looper

// A Handler on the given looper that hands its messages to the callback.
class CallbackHandler(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
