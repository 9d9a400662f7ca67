/*
 * Orders the connection states. The ordinal doubles as the dialog's result code, so the entries
 * must keep this order.
 */
package com.vellafen.peldenia.manager.network

/**
 * State of a Wi-Fi connection as the network receiver reports it. The ordinal is the result code
 * that the connecting dialog hands back (2 connected, 5 timed out, 6 no result).
 */
enum class NetworkState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    ERROR_AUTHENTICATING,
    ERROR_TIMEOUT,
    UNKNOWN
}
