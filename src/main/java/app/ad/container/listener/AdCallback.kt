package app.ad.container.listener

import app.events.click.ViewCreator

interface AdCallback {
    /**
     * Closes the ad.
     */
    fun close()



    /**
     * Dispatches the ad to the given host.
     */
    fun dispatch(container: AdHost, creator: ViewCreator?):Boolean

}
