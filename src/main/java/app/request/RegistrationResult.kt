package app.request

import shared.RequestResult

/** The result of a channel registration request: the push SDK's request result under the name the registration log uses. */
class RegistrationResult(status: Int, value: Any?, body: String?, exception: Throwable?) :
    RequestResult(status, value, body, exception)
