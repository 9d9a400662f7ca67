package app.clean.document.ui

import api.model.FeedEntry
import java.util.Comparator

class ItemSizeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return oooo0ooO.o0oooo.o0oooo.o0Ooo0o0.o0oooo.o0o00Oo(
            (o1 as FeedEntry).startMillis, (o2 as FeedEntry).startMillis)
    }
}
