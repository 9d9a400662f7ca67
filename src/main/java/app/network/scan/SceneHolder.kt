package app.network.scan

class SceneHolder {
}
