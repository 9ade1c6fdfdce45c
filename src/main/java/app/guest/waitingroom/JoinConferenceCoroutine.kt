/*
 * Starts a guest conference for the given email and name on the IO dispatcher, passing the launch
 * parameters and a callback.
 */
package app.guest.waitingroom

import kotlinx.coroutines.withContext

internal suspend fun GuestWaitingRoomViewModel.joinConference(email: String, name: String) =
    withContext(dispatchers.ioDispatcher) {
        with(repository) {
            guestDelegate.visitManager.startGuestConference(
                guestDelegate.launchParams,
                email,
                name,
                null,
                callback
            )
        }
    }
