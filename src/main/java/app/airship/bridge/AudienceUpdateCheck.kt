package app.airship.bridge

/**
 * Order matters: the update status is read before any network call, so a FAILED status returns
 * FAILURE without refreshing the audience.
 */
suspend fun ExecutorHolder.audienceUpdateCheck(): CheckResult {
    val updateStatus = stateStore.checkUpdateStatus()
    if (updateStatus == UpdateStatus.FAILED) {
        return CheckResult.FAILURE
    }

    // Get our channel ID if we registered, otherwise skip
    val channelId = stateStore.getChannelId() ?: return CheckResult.SUCCESS

    // Refresh audience data
    if (!audienceClient.refreshAudience(channelId)) {
        return CheckResult.FAILURE
    }

    // Request an update when needed or when audience updates are still pending
    if (updateStatus == UpdateStatus.NEEDS_UPDATE ||
        !audienceClient.dataStore.getJsonValue("com.urbanairship.channel.PENDING_AUDIENCE_UPDATES").optList().isEmpty()
    ) {
        // An update is also requested when pending audience updates remain, even if the status is
        // not NEEDS_UPDATE.
        requestUpdate(0)
    }

    return CheckResult.SUCCESS
}
