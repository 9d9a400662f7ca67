package ooooO0oO.o00O0Oo

/** Result type of LotteryViewModel.responseLiveData; the first commit gives it no members. */
class oOoOo00
