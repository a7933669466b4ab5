package com.jalretor.india.state

/**
 * Plays the channel at AppState.selectedIndex of AppState.history.
 */
interface ChannelListener {
    /**
     * Callers set AppState.history and selectedIndex first, because both are read here.
     */
    fun playCurrentChannel()
}
