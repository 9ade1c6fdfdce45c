/*
 * Turns the Bundle from a finished video visit into one Result on the collector. The result is
 * success(true), success(false) after accepting a post-visit transfer, or a failure carrying a
 * message. The function reads the result code and the visit, checks for a transfer first, and maps
 * the code through the when below only if no transfer is accepted. Each path emits exactly once
 * and returns.
 */
package app.waitingroom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveDataScope
import app.state.VirtualCareError
import app.visit.VisitDetails as l

@Suppress("LongMethod")
internal suspend fun WaitingRoomRepository.shouldProceedToVisitWrapUpForVideoCompletionBundle(
    collector: LiveDataScope<Result<Boolean>>,
    bundle: Bundle?
) {
    // A missing bundle fails at once with no result code, before any key is read.
    if (bundle == null) {
        collector.emit(
            Result.failure(
                VirtualCareError(
                    "Unable to continue visit, we apologize for the inconvenience."
                )
            )
        )
        return
    }

    // Bundle.getInt returns 0 when the key is absent, so a bundle without a code reaches the else
    // branch as a generic failure carrying code 0.
    val resultCode = bundle.getInt("awsdkVisitResultCode")
    // The as? cast yields null if the entry is missing or of another type, which turns off the
    // transfer check below.
    val visit = bundle.getParcelable<Parcelable>("awsdkVisit") as? l
    bundle.getBoolean("statusAppServerDisconnected", false)
    bundle.getBoolean("statusVideoDisconnected", false)

    // Handle post-visit transfer (accept)
    if (resultCode in listOf(
            1000,
            1001,
            1002,
            1004,
            1007,
            1008,
            1009
        ) &&
        visit != null && visit.hasVisitTransfer()
    ) {
        // The transfer check runs before the when for these seven codes. For example, code 1002
        // with a transfer emits success(false) rather than the timeout failure. Codes 1003, 1005,
        // 1006 and 1010 never take this path. The repository itself is passed as the second
        // argument.
        awsdkRepository.visitManager.acceptPostVisitTransfer(visit, this)
        // success(false) is the only false result in this function, which separates this path from
        // code 1001's success(true).
        collector.emit(Result.success(false))
        return
    }

    // Only code 1001 emits success. Every other branch emits a VirtualCareError carrying the code.
    // Codes 1004, 1005, 1007, 1010 and any unlisted code share the same generic message.
    when (resultCode) {
        1000 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Your provider is no longer available."
                )
            )
        )
        1001 -> collector.emit(
            Result.success(true)
        )
        1002 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Your visit has timed out."
                )
            )
        )
        1003 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "You have cancelled your visit."
                )
            )
        )
        1004 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Unable to continue visit, we apologize for the inconvenience."
                )
            )
        )
        1005 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Unable to continue visit, we apologize for the inconvenience."
                )
            )
        )
        1006 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Unable to start visit. You must grant Camera and Audio permission for Video Visit to function."
                )
            )
        )
        1007 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Unable to continue visit, we apologize for the inconvenience."
                )
            )
        )
        1008 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Unable to continue visit due to network failure, Please check your network connection."
                )
            )
        )
        1009 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Connection Lost"
                )
            )
        )
        1010 -> collector.emit(
            Result.failure(
                VirtualCareError(
                    resultCode,
                    "Unable to continue visit, we apologize for the inconvenience."
                )
            )
        )
        else ->
            collector.emit(
                Result.failure(
                    VirtualCareError(
                        resultCode,
                        "Unable to continue visit, we apologize for the inconvenience."
                    )
                )
            )
    }
}
