package com.velrotor.reader.base.authenticate

import io.reactivex.rxjava3.subjects.BehaviorSubject

class AuthenticateManager {

    /** Keeps the latest name, so a subscriber that comes after it was asked for still gets it. */
    val swapAuthProviderStream: BehaviorSubject<AuthenticationProvider.ProviderName> = BehaviorSubject.create()

    private var authProvider: AuthenticationProvider? = null

    fun getAuthProvider() = authProvider

    fun setAuthProvider(provider: AuthenticationProvider) {
        authProvider = provider
    }
}
