/*
 * Gson model that carries a list of SourceRef under "additional_photos". Each SourceRef names a
 * photo by its source_id and Source.
 */
package com.melnevia.instagram.photos.model;

import com.google.gson.annotations.SerializedName;
import com.melnevia.instagram.auth.model.Source;

import java.util.List;

public class PhotoSet {

    @SerializedName("additional_photos")
    private final List<SourceRef> additionalPhotos;

    public PhotoSet(List<SourceRef> additionalPhotos) {
        this.additionalPhotos = additionalPhotos;
    }

    public List<SourceRef> getAdditionalPhotos() {
        return additionalPhotos;
    }

    /**
     * Points to a photo by its id at its Source, not by Photo's numeric photoId. Both fields are
     * set once, in the constructor.
     */
    public static class SourceRef {

        @SerializedName("source_id")
        private final String sourceId;
        @SerializedName("source")
        private final Source source;

        public SourceRef(String sourceId, Source source) {
            this.sourceId = sourceId;
            this.source = source;
        }

        public Source getSource() {
            return source;
        }

        public String getSourceId() {
            return sourceId;
        }
    }
}
