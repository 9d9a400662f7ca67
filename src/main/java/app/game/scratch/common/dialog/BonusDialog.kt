package app.game.scratch.common.dialog

/** The bonus award's dialog: the award dialog, showing the bonus amount. */
typealias BonusDialog = RewardDialog
