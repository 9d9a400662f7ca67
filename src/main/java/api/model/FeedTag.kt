/*
 * Declares an empty marker interface with no members.
 */
package api.model

interface FeedTag
