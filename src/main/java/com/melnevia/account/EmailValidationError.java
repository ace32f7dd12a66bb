/*
 * Names the two reasons an email entry fails its checks: empty or invalid.
 */
package com.melnevia.account;

public enum EmailValidationError {
  EMPTY_EMAIL_FIELD, INVALID_EMAIL
}
