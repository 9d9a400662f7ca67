/*
 * Empty abstract base type with no members of its own.
 */
package app.reward.api

abstract class RewardBase
