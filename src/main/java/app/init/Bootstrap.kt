package app.init

/** Repository of the wheel's red-packet ladder; LotteryViewModel only creates it. */
class Bootstrap
