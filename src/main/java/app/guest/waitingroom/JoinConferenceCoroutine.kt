package app.guest.waitingroom

import kotlinx.coroutines.withContext

internal suspend fun GuestWaitingRoomViewModel.joinConference(email: String, name: String) =
    withContext(dispatchers.ioDispatcher) {
        with(repository) {
            guest.visitManager.startGuestConference(
                guest.launchParams,
                email,
                name,
                null,
                callback
            )
        }
    }
