/*
 * Wraps one immutable text; toString prints it as "Message: <text>." and shows a null text as
 * "null".
 */
package com.melnevia.account;

public class Message {

  private final String text;

  public Message(String message) {
    this.text = message;
  }

  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return String.format("Message: %s.", getText());
  }
}
