/*
 * Base unchecked exception extended by the login flow's specific authorization failures.
 */
package com.melnevia.screens.authorization.exception;

public class AuthorizationException extends RuntimeException {
}
