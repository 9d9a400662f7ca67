package app.eldatec.percent

/** The boost page's observer of the scene state (its status line), as EldaTecFragment names it. */
typealias SceneStateObserver = StartCheckObserver<Boolean>
