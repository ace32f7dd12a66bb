/*
 * Response to a user action: Gson reads the JSON result string into ResultCode and the data object
 * into ReceiverData, which wraps a ReceiverInfo describing the other user. Callers check
 * getResult() first and then read getData().getReceiver(); either step yields null when the JSON
 * lacks that key.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;

public class ActionResponse {

    /**
     * Gson matches each constant by its SerializedName string, so receiver_requires_message_first
     * becomes REQUIRES_MESSAGE; a string with no matching constant is read as null.
     */
    public enum ResultCode {
        @SerializedName("success") SUCCESS,
        @SerializedName("not_online_now") NOT_ONLINE_NOW,
        @SerializedName("receiver_requires_message_first") REQUIRES_MESSAGE,
        @SerializedName("cant_initiate_contact") CANT_INITIATE_CONTACT;
    }

    public static class ReceiverInfo {
        @SerializedName("icon_path") public String iconPath;
        /**
         * Boxed Integer rather than int, so a missing age or id stays null and unboxing it throws
         * NullPointerException.
         */
        @SerializedName("age") public Integer age;
        @SerializedName("gender") public String gender;
        @SerializedName("greeting") public String greeting;
        @SerializedName("id") public Integer id;
        @SerializedName("name") public String name;
        @SerializedName("visibility") public String visibility;

        public Integer getAge() {
            return this.age;
        }

        public String getGender() {
            return this.gender;
        }

        public String getGreeting() {
            return this.greeting;
        }

        public String getIconPath() {
            return this.iconPath;
        }

        public Integer getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getVisibility() {
            return this.visibility;
        }
    }

    public static class ReceiverData {
        @SerializedName("receiver") public ReceiverInfo receiver;

        public ReceiverInfo getReceiver() {
            return this.receiver;
        }
    }

    @SerializedName("result") public ResultCode result;

    @SerializedName("data") public ReceiverData data;

    public ReceiverData getData() {
        return this.data;
    }

    public ResultCode getResult() {
        return this.result;
    }
}
