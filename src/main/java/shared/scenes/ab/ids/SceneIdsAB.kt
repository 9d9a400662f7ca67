package shared.scenes.ab.ids

/** Under the remote A/B plan a landing page recommends two of [ids], picked at random. */
fun loadSceneIdsWithAB(ids: List<Int>): List<Int> = ids.shuffled().take(2)
