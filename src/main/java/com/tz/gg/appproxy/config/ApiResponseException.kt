/*
 * Carries an API failure's message together with its response code and message.
 */
package com.tz.gg.appproxy.config

class ApiResponseException(msg: String, val respCode: Int, val respMsg: String) : IllegalStateException(msg)
