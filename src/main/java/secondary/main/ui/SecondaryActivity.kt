package secondary.main.ui

import x.t.fnr.FELV

/** The lock activity's second entry (the session's starts take turns between the two). */
class SecondaryActivity : FELV()
