/*
 * Maps an API error body for Gson: a status code, a message, per-field validation messages and a
 * separate error string. Lombok generates the accessors and the empty constructor. The
 * one-argument constructor builds an error locally from just a message.
 */
package com.melnevia.model.profile.error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class ApiError implements Serializable {
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("errors")
    private Errors errors;

    @SerializedName("error")
    private String error;

    /**
     * Only the message is filled: statusCode stays 0, and errors and error stay null.
     */
    public ApiError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Because this method is written out, Lombok's @Data does not generate its own toString.
        // The labels carry "m" prefixes that differ from the field names.
        return "APIError(mStatusCode=" + getStatusCode() + ", mMessage=" + getMessage() + ", mErrors=" + getErrors()
                + ", mError=" + getError() + ")";
    }

    /**
     * Each JSON key holds a list of messages for one form field. A key that is absent leaves its
     * list null.
     */
    @Data
    public static class Errors implements Serializable {
        @SerializedName("password")
        private List<String> password;

        @SerializedName("name")
        private List<String> name;

        @SerializedName("birth_date")
        private List<String> birthDate;

        public void setPassword(List<String> password) {
            this.password = password;
        }

        public List<String> getPassword() {
            return password;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<String> getName() {
            return name;
        }

        public void setBirthDate(List<String> birthDate) {
            this.birthDate = birthDate;
        }

        public List<String> getBirthDate() {
            return birthDate;
        }

        @Override
        public String toString() {
            return "APIError.Errors(mPassword=" + getPassword() + ", mName=" + getName() + ", mBirthDate="
                    + getBirthDate() + ")";
        }
    }
}
