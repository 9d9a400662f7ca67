package app.fragment.host

/** The request of a flow step, under its shorter name. */
typealias FlowRequest = HandlerFactory.FlowRequest
