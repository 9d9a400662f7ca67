package primary.main.ui

import x.t.fnr.FELV

/** The lock activity's first entry (the session's starts take turns between the two). */
class PrimaryActivity : FELV()
