/*
 * Names four call states: OFF, ON, BUSY and ARRANGE.
 */
package com.melnevia.screens.calls.audio;

public enum CallState {
	OFF,
	ON,
	BUSY,
	ARRANGE
}
