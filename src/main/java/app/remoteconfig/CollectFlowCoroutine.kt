/*
 * Wraps settings.state in MappedFlow and adaptFlow, then collects it into a ViewModelCollector for
 * this view model.
 */
package app.remoteconfig

import flowext.adaptFlow
import flows.MappedFlow

internal suspend fun ConfigViewModel.collectFlow() {
    adaptFlow(MappedFlow(settings.state, 24))
        .collect(ViewModelCollector(this, 0))
}
