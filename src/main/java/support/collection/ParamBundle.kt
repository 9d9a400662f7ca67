package support.collection

/** The parameters of one tracked event, by name. */
class ParamBundle<T> : HashMap<String, T>()
