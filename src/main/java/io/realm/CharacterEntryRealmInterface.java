/*
 * Declares the getters and setters for mTrait, mValue and mLabel that CharacterEntryProxy
 * implements.
 */
package io.realm;

public interface CharacterEntryRealmInterface {
  public String realmGet$mTrait();
  public void realmSet$mTrait(String value);
  public float realmGet$mValue();
  public void realmSet$mValue(float value);
  public String realmGet$mLabel();
  public void realmSet$mLabel(String value);
}
