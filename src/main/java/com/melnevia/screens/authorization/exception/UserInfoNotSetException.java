/*
 * Thrown when a profile lacks both birth date and ethnicity; the login presenter then routes to
 * personal-info sign-up.
 */
package com.melnevia.screens.authorization.exception;

public class UserInfoNotSetException extends AuthorizationException {
}
