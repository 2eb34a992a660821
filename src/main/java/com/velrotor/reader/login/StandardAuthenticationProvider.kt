/*
 * The provider installed for a STANDARD name; it declares no members.
 */
package com.velrotor.reader.login

import com.velrotor.reader.base.authenticate.AuthenticationProvider

class StandardAuthenticationProvider : AuthenticationProvider
