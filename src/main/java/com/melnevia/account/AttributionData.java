/*
 * Holds one set of install-attribution values (organic flag, source id, campaign, keywords, ad id)
 * as a mutable bean with value equality. equals and hashCode compare all five fields and treat two
 * nulls as equal, so an instance used as a map key must not be changed while stored.
 */
package com.melnevia.account;

public class AttributionData {

  private boolean organic;

  private String sourceId;

  private String campaign;

  private String afKeywords;

  private String adId;

  public AttributionData(boolean organic, String sourceId, String campaign, String afKeywords,
      String adId) {
    this.organic = organic;
    this.sourceId = sourceId;
    this.campaign = campaign;
    this.afKeywords = afKeywords;
    this.adId = adId;
  }

  public AttributionData() {
  }

  /**
   * Lets a subclass refuse equality with this base type; equals calls it on the other object, so
   * both sides must agree, which keeps equals symmetric across subclasses.
   */
  protected boolean canEqual(Object other) {
    return other instanceof AttributionData;
  }

  public String getAdId() {
    return adId;
  }

  public String getAfKeywords() {
    return afKeywords;
  }

  public String getCampaign() {
    return campaign;
  }

  public String getSourceId() {
    return sourceId;
  }

  public boolean isOrganic() {
    return organic;
  }

  public void setAdId(String adId) {
    this.adId = adId;
  }

  public void setAfKeywords(String afKeywords) {
    this.afKeywords = afKeywords;
  }

  public void setCampaign(String campaign) {
    this.campaign = campaign;
  }

  public void setOrganic(boolean organic) {
    this.organic = organic;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AttributionData)) {
      return false;
    }
    AttributionData other = (AttributionData) o;
    // Calling canEqual on the other object rather than on this one rejects a subclass that narrows
    // canEqual, even though the instanceof test above passed.
    if (!other.canEqual(this)) {
      return false;
    }
    if (isOrganic() != other.isOrganic()) {
      return false;
    }
    String thisSourceId = getSourceId();
    String otherSourceId = other.getSourceId();
    if (thisSourceId == null ? otherSourceId != null : !thisSourceId.equals(otherSourceId)) {
      return false;
    }
    String thisCampaign = getCampaign();
    String otherCampaign = other.getCampaign();
    if (thisCampaign == null ? otherCampaign != null : !thisCampaign.equals(otherCampaign)) {
      return false;
    }
    String thisAfKeywords = getAfKeywords();
    String otherAfKeywords = other.getAfKeywords();
    if (thisAfKeywords == null ? otherAfKeywords != null
        : !thisAfKeywords.equals(otherAfKeywords)) {
      return false;
    }
    String thisAdId = getAdId();
    String otherAdId = other.getAdId();
    if (thisAdId == null ? otherAdId != null : !thisAdId.equals(otherAdId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 59 and adds a field code; the organic flag maps to 79 or 97 and a
    // null string maps to 43, so a null field still shifts the hash.
    final int prime = 59;
    int result = 1;
    result = result * prime + (isOrganic() ? 79 : 97);
    String thisSourceId = getSourceId();
    result = result * prime + (thisSourceId == null ? 43 : thisSourceId.hashCode());
    String thisCampaign = getCampaign();
    result = result * prime + (thisCampaign == null ? 43 : thisCampaign.hashCode());
    String thisAfKeywords = getAfKeywords();
    result = result * prime + (thisAfKeywords == null ? 43 : thisAfKeywords.hashCode());
    String thisAdId = getAdId();
    return result * prime + (thisAdId != null ? thisAdId.hashCode() : 43);
  }

  @Override
  public String toString() {
    // The printed label and keys are fixed literals that do not follow the field names, so
    // renaming a field does not change this output.
    return "UserDefaults(mIsOrganic=" + isOrganic() + ", mSourceID=" + getSourceId()
        + ", mCampaign=" + getCampaign() + ", mAfKeywords=" + getAfKeywords()
        + ", mAdId=" + getAdId() + ")";
  }
}
