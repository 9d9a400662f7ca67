/*
 * Declares an empty interface with no members, so implementing it adds no methods or obligations.
 */
package api.service

interface BaseApi
