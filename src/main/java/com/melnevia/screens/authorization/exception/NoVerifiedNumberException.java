/*
 * Thrown when the saved user has no verified phones; the login presenter then routes to phone
 * sign-up.
 */
package com.melnevia.screens.authorization.exception;

public class NoVerifiedNumberException extends AuthorizationException {
}
