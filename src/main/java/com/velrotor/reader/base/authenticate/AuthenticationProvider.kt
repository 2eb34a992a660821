/*
 * Common type of sign-in providers. ProviderName.valueOf maps STANDARD exactly, and any other text
 * becomes EXTERNAL.
 */
package com.velrotor.reader.base.authenticate

interface AuthenticationProvider {

    sealed class ProviderName {
        object STANDARD : ProviderName()
        object EXTERNAL : ProviderName()

        companion object {
            fun valueOf(name: String): ProviderName = if (name == "STANDARD") STANDARD else EXTERNAL
        }
    }
}
